// Stand-in backend (see StubServer): the device token, the home page, its commodity feeds,
// delivery dates and unread messages.
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "/gateXdaApi/auth", call -> {
            String deviceId = call.str("deviceId"), signature = call.str("signature");
            // The signature must only be non-empty; it is never verified here.
            if (deviceId == null || deviceId.isEmpty() || signature == null || signature.isEmpty()) {
                throw new StubServer.Fail("A0001", "设备信息不完整");
            }
            // a device clock more than three minutes off the server's is told so
            String timestamp = call.str("timestamp");
            if (timestamp == null || Math.abs(s.now() - Long.parseLong(timestamp)) > 180000) {
                throw new StubServer.Fail("W0002", "设备时间不正确");
            }
            StubServer.Session session = new StubServer.Session(s, s.newToken(), deviceId);
            s.sessions.put(session.token, session);
            Map<String, Object> token = new HashMap<>();
            token.put("token", session.token);
            token.put("expires", 7 * 24 * 3600);
            token.put("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
            return token;
        });
        s.on("GET", "/gateXdaApi/xdaCms/homeInfo/selectOrderTimeList", call -> s.deliveryTimes());
        s.on("POST", "/gateXdaApi/xdaCms/homeInfo/queryHomeInfoV4", call -> {
            JsonObject home = s.seed.getAsJsonObject("home").deepCopy();
            for (JsonElement item : home.getAsJsonArray("items")) {
                JsonObject model = item.getAsJsonObject();
                if (model.has("list")) model.add("list", commodities(s, call, ids(model.getAsJsonArray("list"))));
            }
            JsonArray times = new JsonArray();
            for (JsonElement t : s.deliveryTimes()) {
                JsonObject time = new JsonObject();
                time.add("orderTime", t.getAsJsonObject().get("orderTime"));
                time.add("anotherName", t.getAsJsonObject().get("anotherName"));
                times.add(time);
            }
            home.add("orderTimeList", times);
            home.addProperty("shoppingCartCount", call.session.loginId == null ? 0 : cart(s, call).size());
            home.add("notify", ShopRoutes.couponNotice(s, call));
            return home;
        });
        // the hot list: every commodity on sale, best sellers first
        s.on("POST", "/gateXdaApi/xdaCms/homeInfo/favorYPositionV4", call -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement c : s.seed.getAsJsonArray("commodities")) all.add(c.getAsJsonObject());
            all.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
            List<String> ids = new ArrayList<>();
            for (JsonObject c : all) ids.add(c.get("commodityIdStr").getAsString());
            List<JsonElement> feed = PlatformRoutes.ads(s); // the ads lead the feed
            feed.addAll(toList(commodities(s, call, ids)));
            return call.page(feed);
        });
        // the commodities placed at one position of the feed's tabs (favorXPositionList)
        s.on("POST", "/gateXdaApi/xdaCms/homeInfo/queryFavorXPositionCommodityV4", call -> {
            String position = call.str("positionInfoId");
            List<String> ids = new ArrayList<>();
            for (JsonElement c : s.seed.getAsJsonArray("commodities")) {
                JsonObject o = c.getAsJsonObject();
                if (o.has("positions") && o.getAsJsonArray("positions").toString().contains("\"" + position + "\"")) {
                    ids.add(o.get("commodityIdStr").getAsString());
                }
            }
            return call.page(toList(commodities(s, call, ids)));
        });
        s.on("GET", "/gateXdaApi/msg/queryXdaUnReadMsgCount", call -> {
            Map<String, Integer> counts = new HashMap<>();
            int unread = 0;
            if (call.session.loginId != null) {
                for (JsonElement m : s.seed.getAsJsonArray("messages")) {
                    JsonObject msg = m.getAsJsonObject();
                    if (msg.get("loginId").getAsString().equals(call.session.loginId) && msg.get("readStatus").getAsInt() == 0) unread++;
                }
            }
            counts.put("unReadCount", unread);
            return counts;
        });
    }

    /** The cart of the signed-in account: commodity id → quantity. */
    @SuppressWarnings("unchecked")
    static Map<String, Double> cart(StubServer s, StubServer.Call call) {
        JsonObject account = call.account();
        return s.carts.computeIfAbsent(account.get("loginId").getAsString(), k -> {
            Map<String, Double> cart = new java.util.LinkedHashMap<>();
            if (account.has("cart")) {
                for (Map.Entry<String, JsonElement> e : account.getAsJsonObject("cart").entrySet()) {
                    cart.put(e.getKey(), e.getValue().getAsDouble());
                }
            }
            return cart;
        });
    }

    /** The commodities with these ids as the app reads them: price, stock state and cart quantity. */
    static JsonArray commodities(StubServer s, StubServer.Call call, List<String> ids) {
        Map<String, Double> cart = call.session.loginId == null ? new HashMap<>() : cart(s, call);
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject c = s.commodity(id).deepCopy();
            int stock = c.has("stock") ? c.remove("stock").getAsInt() : 0;
            c.remove("sales");
            c.remove("positions");
            c.addProperty("isCanOrder", stock > 0);
            c.addProperty("salesBoxCapacity", ShopRoutes.box(c));
            c.addProperty("salesStatus", stock > 0 ? 1 : 2);
            c.addProperty("shoppingCartQuantity", cart.getOrDefault(id, 0d));
            out.add(c);
        }
        return out;
    }

    static List<String> ids(JsonArray array) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : array) ids.add(e.getAsString());
        return ids;
    }

    static List<JsonElement> toList(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
