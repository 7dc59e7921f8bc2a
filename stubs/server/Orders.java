/*
 * VIP prices, report prices, orders, coupons, invoices and payments of the API stand-in
 * (ApiServer). Orders are made from what was posted and kept per user while it runs; every
 * payment answers unpaid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

class Orders {

    static Object answer(Api api, Store store, String p, ApiServer.Req req, JsonObject user) {
        if (p.equals("/user/getVipPrice")) {
            // an invite code of another user takes the discount off every price; own code 3, unknown 2
            String code = req.get("inviteCode");
            int codeState = code == null || code.isEmpty() ? 0 : inviteCodeState(store, code, user);
            long discount = codeState == 1 ? store.object("limits").get("inviteDiscount").getAsLong() : 0;
            JsonArray prices = new JsonArray();
            for (JsonElement e : store.array("vipPrices")) {
                JsonObject price = e.getAsJsonObject().deepCopy();
                price.addProperty("finalPrice", String.format("%.2f", Api.parseDouble(Api.str(price, "vipPrice")) - discount));
                prices.add(price);
            }
            JsonObject d = new JsonObject();
            d.add("vipPrice", prices);
            d.addProperty("discount", discount);
            d.addProperty("inviteCode", "");
            d.addProperty("inviteCodeState", codeState);
            return Api.ok(d);
        }
        if (p.equals("/alipay/notify") || p.equals("/pay/weixPay/notify")) {
            // the payment provider's notice that an order was paid: only a test sends it
            return store.markPaid(req.get("out_trade_no")) ? Api.ok(new JsonPrimitive("success")) : Api.warn("订单不存在", "");
        }
        if (p.equals("/reportV2/getReportInfoList")) {
            // a person's page asks type 3 (the person report), a company's the others; a VIP pays the VIP price
            boolean person = "3".equals(req.get("type"));
            JsonArray items = new JsonArray();
            for (JsonElement e : store.array("reportTypes")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (person == (item.get("type").getAsInt() == 17)) {
                    item.addProperty("actualAmount", actualOf(item, user));
                    items.add(item);
                }
            }
            JsonObject d = new JsonObject();
            d.add("item", items);
            d.addProperty("isVip", Api.isVip(user) ? 1 : 0);
            return Api.ok(d);
        }
        if (p.equals("/reportV2/getCompanyDJG")) {
            return Dimensions.staffOfCompany(store, req);
        }
        // everything below belongs to a user
        boolean known = p.equals("/user/preVipOrder") || p.startsWith("/alipay/") || p.startsWith("/pay/")
                || p.startsWith("/reportV2/") || p.startsWith("/account/") || p.equals("/transfer/wechat")
                || p.equals("/user/saveWeixin") || p.equals("/user/ulhp");
        if (!known) {
            return null;
        }
        if (user == null) {
            return Api.mustLogin();
        }
        Store.UserState s = store.state(user);
        if (p.equals("/user/preVipOrder")) {
            JsonObject price = vipPrice(store, req.get("state"));
            if (price == null) {
                return Api.warn("套餐不存在", "");
            }
            String code = req.get("inviteCode");
            long discount = code != null && inviteCodeState(store, code, user) == 1 ? store.object("limits").get("inviteDiscount").getAsLong() : 0;
            JsonObject order = newOrder(store, "VIP会员" + Api.str(price, "name"), amountOf(Api.str(price, "vipPrice")) - discount * 100, 9);
            order.addProperty("keyWord", Api.str(price, "name"));
            order.addProperty("year", Api.parseInt(Api.str(price, "year"), 1));
            synchronized (s) {
                s.orders.add(order);
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderId", Api.str(order, "orderId"));
            d.add("vipPrice", price.get("vipPrice"));
            d.addProperty("finalPrice", String.format("%.2f", order.get("actualAmount").getAsLong() / 100.0));
            return Api.ok(d);
        }
        if (p.equals("/reportV2/getReportPrice")) {
            JsonObject type = reportType(store, req.get("type"));
            if (type == null) {
                return Api.warn("报告类型不存在", "");
            }
            int num = Math.max(1, req.getInt(1, "num"));
            long amount = type.get("amount").getAsLong() * num;
            long actual = actualOf(type, user) * num;
            long coupon = Math.min(actual, couponValue(store, s, req.get("coupanId", "coupanID")));
            JsonObject d = new JsonObject();
            d.addProperty("amount", amount);
            d.addProperty("actualAmount", actual - coupon);
            d.addProperty("convertedAmount", coupon);
            d.addProperty("coupanNum", coupons(store, s).size());
            d.addProperty("wordAmount", amount);
            d.addProperty("wordActualAmount", actual - coupon);
            return Api.ok(d);
        }
        if (p.equals("/reportV2/createOrder") || p.equals("/reportV2/createHumanOrder")) {
            JsonObject type = reportType(store, req.get("type"));
            if (type == null) {
                return Api.warn("报告类型不存在", "");
            }
            int num = Math.max(1, req.getInt(1, "num"));
            long actual = actualOf(type, user) * num;
            String couponId = req.get("coupanID", "coupanId");
            long coupon = couponValue(store, s, couponId);
            actual = Math.max(0, actual - coupon);
            String keyWord = p.equals("/reportV2/createHumanOrder") ? req.get("humanName") : req.get("companyName");
            JsonObject order = newOrder(store, Api.str(type, "name"), actual, type.get("type").getAsInt());
            order.addProperty("keyWord", keyWord == null ? "" : keyWord);
            order.addProperty("email", req.get("email") == null ? "" : req.get("email"));
            order.addProperty("docType", "2".equals(req.get("docType")) ? "2" : "1");
            JsonArray reportList = new JsonArray();
            JsonElement humans = req.body.get("humanName");
            if (humans != null && humans.isJsonArray()) {
                for (JsonElement h : humans.getAsJsonArray()) {
                    JsonObject r = new JsonObject();
                    r.add("humanName", h.getAsJsonObject().get("name"));
                    r.add("job", h.getAsJsonObject().get("job"));
                    r.addProperty("reportStatus", 0);
                    r.addProperty("downloadUrl", "");
                    r.addProperty("preUrl", "");
                    reportList.add(r);
                }
            }
            order.add("reportList", reportList);
            if (coupon > 0) {
                order.addProperty("coupanId", couponId);
            }
            synchronized (s) {
                s.orders.add(order);
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderID", Api.str(order, "orderId"));
            d.addProperty("acutalPay", actual);
            d.addProperty("actualPay", actual);
            return Api.ok(d);
        }
        if (p.equals("/reportV2/orlist")) {
            boolean paid = "1".equals(req.get("status"));
            JsonArray list = new JsonArray();
            synchronized (s) {
                // isBill=0 (choosing orders for an invoice): only those no invoice was asked for
                boolean unbilled = "0".equals(req.get("isBill"));
                for (JsonElement e : user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray()) {
                    if (unbilled && s.billed.contains(Api.str(e.getAsJsonObject(), "id"))) {
                        continue;
                    }
                    if (paid && "已支付".equals(Api.str(e.getAsJsonObject(), "statusName"))) {
                        list.add(e);
                    }
                }
                for (JsonObject o : s.orders) {
                    if (unbilled && s.billed.contains(Api.str(o, "id"))) {
                        continue;
                    }
                    if (paid == "已支付".equals(Api.str(o, "statusName")) && o.get("type").getAsInt() != 9) {
                        list.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("items", Api.pageOf(list, req.getInt(1, "pageNum"), req.getInt(10, "pageSize")));
            d.addProperty("total", list.size());
            return list.size() == 0 ? Api.warn("无数据", "") : Api.ok(d);
        }
        if (p.equals("/reportV2/cancelOrder")) {
            String id = req.get("id");
            synchronized (s) {
                for (int i = 0; i < s.orders.size(); i++) {
                    if (Api.str(s.orders.get(i), "id").equals(id)) {
                        s.orders.remove(i);
                        return Api.ok(new JsonPrimitive(true));
                    }
                }
            }
            return Api.warn("订单不存在", "");
        }
        if (p.equals("/reportV2/getCoupan")) {
            JsonArray all = coupons(store, s);
            JsonObject d = new JsonObject();
            d.add("coupanList", Api.pageOf(all, req.getInt(1, "pageNum"), req.getInt(10, "pageSize")));
            d.addProperty("count", all.size());
            return all.size() == 0 ? Api.warn("无数据", "") : Api.ok(d);
        }
        if (p.equals("/reportV2/download")) {
            String file = req.get("fileName");
            for (JsonElement e : orders(user, s)) {
                JsonObject o = e.getAsJsonObject();
                if (file != null && file.equals(Api.str(o, "downloadUrl")) && "已支付".equals(Api.str(o, "statusName"))) {
                    return pdf(Api.str(o, "reportName") + " " + Api.str(o, "keyWord"));
                }
                for (JsonElement r : o.has("reportList") ? o.getAsJsonArray("reportList") : new JsonArray()) {
                    if (file != null && file.equals(Api.str(r.getAsJsonObject(), "downloadUrl")) && "已支付".equals(Api.str(o, "statusName"))) {
                        return pdf(Api.str(o, "reportName") + " " + Api.str(r.getAsJsonObject(), "humanName"));
                    }
                }
            }
            return Api.warn("报告不存在", "");
        }
        if (p.equals("/reportV2/sendmail")) {
            return Api.ok(JsonNull.INSTANCE);
        }
        if (p.equals("/reportV2/invoiceRecord")) {
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (JsonObject o : s.invoices) {
                    list.add(o);
                }
            }
            if (list.size() == 0) {
                return Api.warn("无数据", "");
            }
            JsonObject d = new JsonObject();
            d.add("items", Api.pageOf(list, req.getInt(1, "pageNum"), req.getInt(10, "pageSize")));
            d.addProperty("total", list.size());
            return Api.ok(d);
        }
        if (p.equals("/reportV2/backfill")) {
            // the paid orders asked for: their sum, and the last invoice's details
            long amount = 0;
            int count = 0;
            String ids = "," + (req.get("ids") == null ? "" : req.get("ids")) + ",";
            for (JsonElement e : orders(user, s)) {
                JsonObject o = e.getAsJsonObject();
                if (ids.contains("," + Api.str(o, "id") + ",") && "已支付".equals(Api.str(o, "statusName"))) {
                    amount += o.get("actualAmount").getAsLong();
                    count++;
                }
            }
            if (count == 0) {
                return Api.warn("请选择已支付的订单", "");
            }
            JsonObject d = new JsonObject();
            synchronized (s) {
                if (!s.invoices.isEmpty()) {
                    JsonObject last = s.invoices.get(s.invoices.size() - 1);
                    for (String k : new String[]{"title", "type", "receiver", "telephone", "area", "detailedAddr", "email", "taxpayerId", "addressTele", "obaan"}) {
                        d.add(k, last.get(k));
                    }
                }
            }
            d.addProperty("amount", amount);
            d.addProperty("totalOrder", count);
            // below 500 yuan the buyer pays the postage
            d.addProperty("postage", amount < 50000 ? store.object("limits").get("invoicePostage").getAsLong() : 0);
            return Api.ok(d);
        }
        if (p.equals("/reportV2/invoiceSubmt")) {
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", store.newId());
            for (String k : new String[]{"title", "receiver", "area", "email", "taxpayerId", "addressTele", "obaan", "remarks"}) {
                invoice.addProperty(k, req.get(k) == null ? "" : req.get(k));
            }
            invoice.addProperty("detailedAddr", req.get("detailedaddr", "detailedAddr") == null ? "" : req.get("detailedaddr", "detailedAddr"));
            invoice.addProperty("type", req.getInt(0, "type"));
            invoice.addProperty("amount", (long) Api.parseDouble(req.get("amount")));
            invoice.addProperty("postage", (long) Api.parseDouble(req.get("postage")));
            invoice.addProperty("telephone", (long) Api.parseDouble(req.get("telephone")));
            // postage unpaid: the invoice waits for it
            invoice.addProperty("status", 0);
            invoice.addProperty("createtime", System.currentTimeMillis());
            invoice.addProperty("updatetime", System.currentTimeMillis());
            synchronized (s) {
                s.invoices.add(invoice);
                for (String id : (req.get("remarks") == null ? "" : req.get("remarks")).split(",")) {
                    s.billed.add(id);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderId", "I" + Api.str(invoice, "id"));
            if (invoice.get("postage").getAsLong() > 0) {
                d.addProperty("postage", Api.str(invoice, "postage"));
            }
            return Api.ok(d);
        }
        if (p.equals("/alipay/prePay")) {
            // what the order (or an invoice's postage, "I" + id) costs, in yuan
            String orderId = req.get("orderID");
            long fee = 0;
            synchronized (s) {
                for (JsonElement e : orders(user, s)) {
                    if (Api.str(e.getAsJsonObject(), "orderId").equals(orderId)) {
                        fee = e.getAsJsonObject().get("actualAmount").getAsLong();
                    }
                }
                for (JsonObject invoice : s.invoices) {
                    if (("I" + Api.str(invoice, "id")).equals(orderId)) {
                        fee = invoice.get("postage").getAsLong();
                    }
                }
            }
            return Api.ok(new JsonPrimitive("out_trade_no=" + orderId + "&total_fee=" + String.format("%.2f", fee / 100.0)));
        }
        if (p.equals("/alipay/query")) {
            JsonObject d = new JsonObject();
            d.addProperty("result", store.isPaid(req.get("orderID")) ? "success" : "unpaid");
            return Api.ok(d);
        }
        if (p.equals("/pay/weixPay/query")) {
            boolean paid = store.isPaid(req.get("orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("return_code", "SUCCESS");
            d.addProperty("return_msg", "OK");
            d.addProperty("trade_state", paid ? "SUCCESS" : "NOTPAY");
            d.addProperty("trade_state_desc", paid ? "支付成功" : "订单未支付");
            d.addProperty("appid", "");
            return Api.ok(d);
        }
        if (p.startsWith("/pay/weixPay/")) {
            JsonObject call = new JsonObject();
            call.addProperty("appid", "");
            call.addProperty("noncestr", Long.toHexString(store.newId()));
            call.addProperty("partnerid", "");
            call.addProperty("prepayid", "");
            call.addProperty("sign", "");
            call.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject d = new JsonObject();
            d.add("callWx", call);
            d.addProperty("orderId", req.tail("/services/v3/pay/weixPay"));
            return Api.ok(d);
        }
        if (p.equals("/pay/records")) {
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (JsonObject o : s.discoveries) {
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("records", Api.pageOf(list, req.getInt(1, "pageNum"), req.getInt(10, "pageSize")));
            d.addProperty("total", list.size());
            return Api.ok(d);
        }
        if (p.equals("/pay/odel")) {
            String oids = "," + (req.get("oids") == null ? "" : req.get("oids")) + ",";
            synchronized (s) {
                for (int i = s.discoveries.size() - 1; i >= 0; i--) {
                    if (oids.contains("," + Api.str(s.discoveries.get(i), "orderId") + ",")) {
                        s.discoveries.remove(i);
                    }
                }
            }
            return Api.ok(new JsonPrimitive("删除成功"));
        }
        if (p.equals("/account/appAccount")) {
            JsonObject d = new JsonObject();
            d.addProperty("balance", balance(user, s));
            synchronized (s) {
                if (s.weixin != null) {
                    d.add("weixinInfo", s.weixin);
                }
            }
            return Api.ok(d);
        }
        if (p.equals("/account/accountDetail")) {
            JsonArray log = accountLog(user, s);
            JsonObject d = new JsonObject();
            d.add("accountLog", Api.pageOf(log, req.getInt(1, "pageNum"), req.getInt(20, "pageSize")));
            d.addProperty("balance", balance(user, s));
            d.addProperty("amount", rewards(log));
            d.addProperty("inviteUrl", inviteUrl(user));
            return Api.ok(d);
        }
        if (p.equals("/user/saveWeixin")) {
            JsonObject weixin = new JsonObject();
            weixin.addProperty("nickname", req.get("nickname") == null ? "" : req.get("nickname"));
            weixin.addProperty("headimgurl", req.get("headimgurl") == null ? "" : req.get("headimgurl"));
            synchronized (s) {
                s.weixin = weixin;
            }
            return Api.ok(new JsonPrimitive(1));
        }
        if (p.equals("/transfer/wechat")) {
            synchronized (s) {
                if (s.weixin == null) {
                    return Api.warn("请先绑定微信", "");
                }
                if (balance(user, s) <= 0) {
                    return Api.warn("余额不足", "");
                }
                // the withdrawal goes into the history, newest first
                JsonObject out = new JsonObject();
                out.addProperty("type", 2);
                out.addProperty("inviteStr", "提现到微信 " + Api.str(s.weixin, "nickname"));
                out.addProperty("time", String.valueOf(System.currentTimeMillis()));
                out.addProperty("actualAmount", balance(user, s));
                s.withdrawals.add(0, out);
            }
            return Api.ok(new JsonPrimitive(1));
        }
        if (p.equals("/user/ulhp")) {
            // the picture itself is not kept; the user's head picture points at it by name
            user.addProperty("headPicUrl", "https://static.example/head/" + Api.str(user, "mobile") + ".png");
            return Api.ok(new JsonPrimitive(true));
        }
        return null;
    }

    /** The user's orders as they stand: the data file's paid ones and those made or paid while it runs. */
    private static JsonArray orders(JsonObject user, Store.UserState s) {
        JsonArray all = new JsonArray();
        for (JsonElement e : user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray()) {
            if ("已支付".equals(Api.str(e.getAsJsonObject(), "statusName"))) {
                all.add(e);
            }
        }
        synchronized (s) {
            for (JsonObject o : s.orders) {
                all.add(o);
            }
        }
        return all;
    }

    /** The coupons of the data file the user has not spent on a paid order. */
    private static JsonArray coupons(Store store, Store.UserState s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("coupons")) {
            synchronized (s) {
                if (!s.spentCoupons.contains(Api.str(e.getAsJsonObject(), "id"))) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** The history: withdrawals made while it runs (newest first), then the data file's entries. */
    private static JsonArray accountLog(JsonObject user, Store.UserState s) {
        JsonArray log = new JsonArray();
        synchronized (s) {
            for (JsonObject o : s.withdrawals) {
                log.add(o);
            }
        }
        for (JsonElement e : user.has("accountLog") ? user.getAsJsonArray("accountLog") : new JsonArray()) {
            log.add(e);
        }
        return log;
    }

    /** Rewards (type 1) less withdrawals (type 2) of the history (fen). */
    private static long balance(JsonObject user, Store.UserState s) {
        long sum = 0;
        for (JsonElement e : accountLog(user, s)) {
            JsonObject o = e.getAsJsonObject();
            sum += (o.get("type").getAsInt() == 1 ? 1 : -1) * o.get("actualAmount").getAsLong();
        }
        return sum;
    }

    /** The rewards (type 1) of a history (fen). */
    private static long rewards(JsonArray log) {
        long sum = 0;
        for (JsonElement e : log) {
            if (e.getAsJsonObject().get("type").getAsInt() == 1) {
                sum += e.getAsJsonObject().get("actualAmount").getAsLong();
            }
        }
        return sum;
    }

    private static String inviteUrl(JsonObject user) {
        String code = Api.str(user, "inviteCode");
        return "https://www.invite-site.example/invite?code=" + (code == null ? "" : code);
    }

    /**
     * app/h5/myinvitationcode: the invite page of the token's user (the query's token or the header's) with the
     * links the app's invite screen intercepts; without a user, the link to log in.
     */
    static String invitePage(Store store, JsonObject user) throws java.io.IOException {
        String site = "https://www.invite-site.example/";
        StringBuilder html = new StringBuilder();
        if (user == null) {
            html.append("<p><a href=\"").append(site).append("mustloginin\">登录后查看我的邀请码</a></p>");
        } else {
            Store.UserState s = store.state(user);
            String code = Api.str(user, "inviteCode") == null ? "" : Api.str(user, "inviteCode");
            long reward = rewards(accountLog(user, s));
            String rule = "好友填写你的邀请码开通VIP立减" + Api.str(store.object("limits"), "inviteDiscount") + "元，奖励发放到你的余额";
            html.append("<p>我的邀请码：").append(code).append(" <a href=\"").append(site).append("copy/").append(code).append("\">复制</a></p>")
                    .append("<p>累计奖励：").append(String.format("%.2f", reward / 100.0)).append("元</p>")
                    .append("<p>余额：").append(String.format("%.2f", balance(user, s) / 100.0)).append("元 <a href=\"")
                    .append(site).append("withdraw\">提现</a></p>")
                    .append("<p><a href=\"").append(site).append("invitefriends?shareurl=").append(inviteUrl(user)).append("\">邀请好友</a></p>")
                    .append("<p><a href=\"").append(site).append("viewlog\">奖励记录</a></p>")
                    .append("<p><a href=\"").append(site).append("message/").append(java.net.URLEncoder.encode(rule, "UTF-8"))
                    .append("\">活动规则</a></p>")
                    .append("<p><a href=\"").append(site).append("tovip\">开通VIP</a></p>");
        }
        return Pages.page("邀请有奖", html.toString());
    }

    /** A one-page PDF holding the title line (ASCII bytes of its escaped text). */
    private static byte[] pdf(String title) {
        StringBuilder hex = new StringBuilder();
        for (byte b : title.getBytes(java.nio.charset.StandardCharsets.UTF_16BE)) {
            hex.append(String.format("%02X", b));
        }
        String content = "BT /F1 18 Tf 72 720 Td <FEFF" + hex + "> Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static JsonObject newOrder(Store store, String name, long amount, int type) {
        long id = store.newId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderId", "O" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.addProperty("reportName", name);
        o.addProperty("typeName", name);
        o.addProperty("type", type);
        o.addProperty("actualAmount", amount);
        o.addProperty("statusName", "待支付");
        o.addProperty("reportStatus", 0);
        o.addProperty("createDate", System.currentTimeMillis());
        o.addProperty("preUrl", "");
        o.addProperty("docType", "1");
        o.add("reportList", new JsonArray());
        return o;
    }

    private static long actualOf(JsonObject type, JsonObject user) {
        return (Api.isVip(user) ? type.get("vipAmount") : type.get("actualAmount")).getAsLong();
    }

    private static int inviteCodeState(Store store, String code, JsonObject user) {
        if (user != null && code.equals(Api.str(user, "inviteCode"))) {
            return 3;
        }
        for (JsonElement e : store.array("users")) {
            if (code.equals(Api.str(e.getAsJsonObject(), "inviteCode"))) {
                return 1;
            }
        }
        return 2;
    }

    private static JsonObject vipPrice(Store store, String state) {
        for (JsonElement e : store.array("vipPrices")) {
            if (Api.str(e.getAsJsonObject(), "state").equals(state)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject reportType(Store store, String type) {
        for (JsonElement e : store.array("reportTypes")) {
            if (Api.str(e.getAsJsonObject(), "type").equals(type)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What a coupon takes off (fen): its face value in yuan; none, an unknown or a spent one takes nothing. */
    private static long couponValue(Store store, Store.UserState s, String id) {
        JsonObject coupon = coupon(store, id);
        synchronized (s) {
            if (coupon != null && s.spentCoupons.contains(id)) {
                return 0;
            }
        }
        return coupon == null ? 0 : amountOf(Api.str(coupon, "num"));
    }

    private static JsonObject coupon(Store store, String id) {
        if (id == null || "0".equals(id)) {
            return null;
        }
        for (JsonElement e : store.array("coupons")) {
            if (Api.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "298.00" -> 29800 (cents) */
    private static long amountOf(String price) {
        try {
            return Math.round(Double.parseDouble(price) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
