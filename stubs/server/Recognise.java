/*
 * Picture recognition of the API stand-in (bizcard/getCardInfo, bizcard/getImageInfo): stands in for
 * the service's reading of a card or a camera frame. It reads no printed text; it reads the QR code
 * in the picture sent (Base64 "card", JPEG or PNG), such as the code on a business card or a sign,
 * and answers the known companies and people whose names appear in the code's text.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

class Recognise {

    private Recognise() {
    }

    /** The text of the QR code in the Base64 picture; null when it is no picture or holds no code. */
    static String codeText(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image == null) {
                return null;
            }
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (ReaderException | IllegalArgumentException | java.io.IOException e) {
            return null;
        }
    }

    /** getCardInfo: the names and companies the card's code names. */
    static JsonObject card(Store store, ApiServer.Req req) {
        String text = codeText(req.get("card"));
        JsonArray companies = new JsonArray();
        JsonArray names = new JsonArray();
        if (text != null) {
            for (JsonObject c : named(store.array("companies"), text)) {
                companies.add(c.get("name"));
            }
            for (JsonObject p : named(store.array("people"), text)) {
                names.add(p.get("name"));
            }
        }
        if (companies.size() == 0 && names.size() == 0) {
            return Api.warn("未识别到名片信息", "");
        }
        JsonObject d = new JsonObject();
        d.add("company", companies);
        d.add("name", names);
        return Api.ok(d);
    }

    /**
     * getImageInfo: one overlay per company (type 1) and person (type 2) the frame's code names, stacked
     * down the frame of the width and height sent.
     */
    static JsonObject image(Store store, ApiServer.Req req) {
        String text = codeText(req.get("card"));
        int width = Api.parseInt(req.get("width"), 720);
        int height = Api.parseInt(req.get("height"), 1280);
        JsonArray words = new JsonArray();
        if (text != null) {
            for (JsonObject c : named(store.array("companies"), text)) {
                JsonObject company = new JsonObject();
                company.addProperty("id", Api.str(c, "id"));
                company.addProperty("name", Api.str(c, "name"));
                company.addProperty("legalPerson", Api.str(c, "legalPersonName"));
                company.addProperty("regCaptical", Api.str(c, "regCapital"));
                company.addProperty("regDate", Api.str(c, "dateOfEstablishment"));
                company.addProperty("regStatus", Api.str(c, "regStatus"));
                company.addProperty("score", Api.str(c, "score"));
                company.addProperty("imageUrl", Api.str(c, "logo"));
                company.addProperty("riskNum", "0");
                company.addProperty("word", Api.str(c, "name"));
                JsonObject w = word(words.size(), width, height, 1, "注销".equals(Api.str(c, "regStatus")) ? "warn" : "safe");
                w.addProperty("content", Api.str(c, "name") + "^_^法定代表人：" + Api.str(c, "legalPersonName") + "^_^注册资本：" + Api.str(c, "regCapital"));
                w.add("company", company);
                words.add(w);
            }
            for (JsonObject p : named(store.array("people"), text)) {
                int same = 0;
                for (JsonElement e : store.array("people")) {
                    same += Api.str(e.getAsJsonObject(), "name").equals(Api.str(p, "name")) ? 1 : 0;
                }
                JsonObject human = new JsonObject();
                human.addProperty("humanName", Api.str(p, "name"));
                human.addProperty("distinctNum", String.valueOf(same));
                JsonObject w = word(words.size(), width, height, 2, "safe");
                w.addProperty("content", Api.str(p, "name") + "^_^共" + same + "位同名");
                w.add("human", human);
                words.add(w);
            }
        }
        if (words.size() == 0) {
            return Api.warn("未识别到企业或人员信息", "");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", String.valueOf(Math.abs(text.hashCode())));
        result.add("words_result", words);
        JsonObject d = new JsonObject();
        d.addProperty("ocr", "text");
        d.add("result", result);
        return Api.ok(d);
    }

    private static JsonObject word(int index, int width, int height, int type, String color) {
        int top = height / 8 + index * height / 6;
        JsonObject w = new JsonObject();
        w.addProperty("type", type);
        w.addProperty("color", color);
        w.addProperty("wordsId", String.valueOf(index + 1));
        JsonObject location = new JsonObject();
        location.addProperty("width", width / 2);
        location.addProperty("height", height / 12);
        w.add("location", location);
        JsonObject ripple = new JsonObject();
        ripple.addProperty("left", width / 4);
        ripple.addProperty("top", top);
        w.add("ripple", ripple);
        JsonObject toast = new JsonObject();
        toast.addProperty("left", width / 8);
        toast.addProperty("top", top + height / 24);
        toast.addProperty("width", width / 2);
        toast.addProperty("height", height / 10);
        w.add("toast", toast);
        return w;
    }

    private static java.util.List<JsonObject> named(JsonArray records, String text) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : records) {
            String name = Api.str(e.getAsJsonObject(), "name");
            if (name != null && text.contains(name)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
