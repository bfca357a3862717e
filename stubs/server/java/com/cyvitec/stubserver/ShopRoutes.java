// Stand-in backend (see StubServer): categories, special-price tips, commodity detail and favourites,
// hot words and search, coupon "凑单", the cart (kept in StubServer.carts) and the pre-order.
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ShopRoutes {
    private static final String CART = "/gateXdaApi/order/xda/shoppingCartV4/";

    private ShopRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", CART + "addV4", call -> change(s, call, num(call, "appendQuantity"), false));
        s.on("POST", CART + "minusV4", call -> change(s, call, -num(call, "quantity"), false));
        s.on("POST", CART + "setNumV4", call -> change(s, call, num(call, "quantity"), true));
        s.on("GET", CART + "refreshV4", call -> cartInfo(s, call, null));
        s.on("POST", CART + "clearV4", call -> {
            Map<String, Double> cart = HomeRoutes.cart(s, call);
            for (String key : new String[]{"commodityIds", "thCommodityIds"}) {
                if (call.obj().has(key) && call.obj().get(key).isJsonArray()) {
                    for (JsonElement id : call.obj().getAsJsonArray(key)) cart.remove(id.getAsString());
                }
            }
            return cartInfo(s, call, null);
        });
        s.on("POST", "/gateXdaApi/order/xda/orderV4/preOrderV4", call -> preOrder(s, call));
    }

    /** Marks the account as having an unpaid pre-order (what the app's ordering tab then lists). */
    public static void setPendingPreOrder(StubServer s, String loginId, boolean pending) {
        s.accounts.get(loginId).addProperty("xdaPreOrder", pending ? 1 : 0);
    }

    /** The warehouse's stock of a commodity changes (as it does between adding and ordering). */
    public static void setStock(StubServer s, String commodityId, int stock) {
        s.commodity(commodityId).addProperty("stock", stock);
    }

    /** The cart of an account as the server keeps it: commodity id → quantity. */
    public static Map<String, Double> cartOf(StubServer s, String loginId) {
        return s.carts.get(loginId);
    }

    static double num(StubServer.Call call, String key) {
        String v = call.str(key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    static double box(JsonObject c) {
        return c.has("salesBoxCapacity") ? c.get("salesBoxCapacity").getAsDouble() : c.get("normalSize").getAsDouble();
    }

    static double price(JsonObject c) {
        return c.get("isSpecialPrice").getAsInt() == 1 ? c.get("specialPrice").getAsDouble() : c.get("commodityPrice").getAsDouble();
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds delta to (or, with set, sets) one commodity's quantity; more than the stock is refused with XW002. */
    static JsonObject change(StubServer s, StubServer.Call call, double amount, boolean set) {
        String id = call.str("commodityId");
        JsonObject c = s.commodity(id);
        Map<String, Double> cart = HomeRoutes.cart(s, call);
        double qty = set ? amount : cart.getOrDefault(id, 0d) + amount;
        int stock = c.get("stock").getAsInt();
        if (amount > 0 && qty > stock) {
            throw new StubServer.Fail("XW002", stock <= 0 ? c.get("commodityName").getAsString() + "已售罄"
                    : "库存不足，" + c.get("commodityName").getAsString() + "最多可订" + stock + c.get("commodityUnitName").getAsString());
        }
        if (qty <= 0) cart.remove(id);
        else cart.put(id, qty);
        return cartInfo(s, call, "0".equals(call.str("shopCartPage")) ? id : null);
    }

    /** The cart as the app reads it: groups, totals, variety and item counts. */
    static JsonObject cartInfo(StubServer s, StubServer.Call call, String changedId) {
        Map<String, Double> cart = HomeRoutes.cart(s, call);
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        double sum = 0, original = 0, count = 0;
        for (Map.Entry<String, Double> e : cart.entrySet()) {
            JsonObject c = s.commodity(e.getKey());
            double qty = e.getValue();
            boolean out = c.get("stock").getAsInt() <= 0 || c.get("appStatus").getAsInt() != 0;
            JsonObject item = new JsonObject();
            item.addProperty("commodityId", e.getKey());
            item.addProperty("commodityIdStr", e.getKey());
            for (String k : new String[]{"commodityCode", "commodityName", "commoditySpec", "commodityUnitName", "imageUrl"}) item.add(k, c.get(k));
            item.addProperty("commodityPrice", money(c.get("commodityPrice").getAsDouble()));
            item.addProperty("specialPrice", money(c.get("specialPrice").getAsDouble()));
            item.addProperty("isSpecialPrice", c.get("isSpecialPrice").getAsString());
            item.addProperty("isThPrice", 0);
            item.addProperty("quantity", BigDecimal.valueOf(qty).stripTrailingZeros().toPlainString());
            item.addProperty("salesBoxCapacity", box(c));
            item.addProperty("isCanOrder", !out);
            item.addProperty("isInvalidate", out);
            item.addProperty("ableAdd", !out && qty + box(c) <= c.get("stock").getAsInt());
            (out ? invalid : valid).add(item);
            if (!out) {
                sum += qty * price(c);
                original += qty * c.get("commodityPrice").getAsDouble();
                count += qty;
            }
        }
        JsonObject info = new JsonObject();
        info.add("promotionGroup", new JsonArray());
        if (valid.size() > 0) info.add("normalGroup", group(valid, false));
        if (invalid.size() > 0) info.add("invalidateGroup", group(invalid, true));
        info.addProperty("varietySum", valid.size());
        info.addProperty("commodityNum", BigDecimal.valueOf(count).stripTrailingZeros().toPlainString());
        info.addProperty("summation", money(sum));
        info.addProperty("originalAmount", money(original));
        info.addProperty("canSettlement", valid.size() > 0);
        if (original > sum) {
            info.addProperty("discountTotal", money(original - sum));
            JsonObject detail = new JsonObject();
            detail.addProperty("originalAmount", money(original));
            detail.addProperty("activityDiscount", money(original - sum));
            detail.addProperty("couponAmount", "0.00");
            detail.addProperty("discountTotal", money(original - sum));
            detail.addProperty("summation", money(sum));
            info.add("discountDetail", detail);
        }
        info.addProperty("isThInvalidate", false);
        if (changedId != null) {
            JsonObject one = new JsonObject();
            one.addProperty("commodityId", changedId);
            one.addProperty("orderTime", call.str("orderTime"));
            one.addProperty("quantity", cart.getOrDefault(changedId, 0d));
            one.addProperty("shopCartPage", "0");
            info.add("notShoppingCartPageODTO", one);
        }
        return info;
    }

    static JsonObject group(JsonArray items, boolean invalid) {
        JsonObject g = new JsonObject();
        g.add("commodities", items);
        g.addProperty("isInvalidate", invalid);
        return g;
    }

    /**
     * The pre-order, computed from the cart: stock changed since adding (XW0001), a total that is no
     * longer the cart's (XW0007), gifts beyond the gift stock unless forced, and a pending pre-order.
     */
    static JsonObject preOrder(StubServer s, StubServer.Call call) {
        JsonObject account = call.account();
        Map<String, Double> cart = HomeRoutes.cart(s, call);
        JsonObject info = cartInfo(s, call, null);
        if (info.get("varietySum").getAsInt() == 0) throw new StubServer.Fail("XW0007", "购物车没有可结算的商品");
        JsonArray commodities = new JsonArray();
        for (Map.Entry<String, Double> e : cart.entrySet()) {
            JsonObject c = s.commodity(e.getKey());
            int stock = c.get("stock").getAsInt();
            if (stock <= 0) continue;
            if (e.getValue() > stock) throw new StubServer.Fail("XW0001", "商品信息有变化");
            commodities.add(orderLine(c, e.getValue(), money(price(c))));
        }
        if (call.str("orderAmount") == null || Double.parseDouble(call.str("orderAmount")) != info.get("summation").getAsDouble()) {
            throw new StubServer.Fail("XW0007", "购物车金额已变化，请刷新购物车后再结算");
        }
        // gifts: each rule gives one gift per "per" boxes of its commodity, while the gift stock lasts
        JsonArray exceeded = new JsonArray();
        if (s.seed.has("gifts")) {
            for (JsonElement g : s.seed.getAsJsonArray("gifts")) {
                JsonObject rule = g.getAsJsonObject();
                double bought = cart.getOrDefault(rule.get("commodityId").getAsString(), 0d);
                int gifts = (int) (bought / rule.get("per").getAsDouble());
                if (gifts <= 0) continue;
                JsonObject gift = s.commodity(rule.get("giftId").getAsString());
                int giftStock = rule.get("giftStock").getAsInt();
                if (gifts > giftStock) {
                    JsonObject line = orderLine(gift, gifts, "0.00");
                    line.addProperty("type", "11");
                    line.addProperty("giftExceedQuantity", gifts - giftStock);
                    exceeded.add(line);
                }
                commodities.add(orderLine(gift, Math.min(gifts, giftStock), "0.00"));
            }
        }
        boolean force = "1".equals(call.str("forceStatus")) || "1.0".equals(call.str("forceStatus"));
        JsonObject order = new JsonObject();
        order.addProperty("isGiftExceedLimit", exceeded.size() > 0 && !force);
        order.add("giftExceedLimitCommodities", exceeded);
        order.addProperty("xdaPreOrder", account.has("xdaPreOrder") ? account.get("xdaPreOrder").getAsInt() : 0);
        order.addProperty("orderTime", call.str("orderTime"));
        order.addProperty("deliveryTimeRange", call.headers.get("deliverytimerange"));
        order.addProperty("totalOriginPrice", info.get("originalAmount").getAsString());
        order.addProperty("actuallyPaid", info.get("summation").getAsString());
        order.addProperty("discountTotal", info.has("discountTotal") ? info.get("discountTotal").getAsString() : "0.00");
        order.addProperty("activityDiscount", info.has("discountTotal") ? info.get("discountTotal").getAsString() : "0.00");
        order.addProperty("couponAmount", "");
        order.addProperty("couponAvailableNumber", 0);
        order.addProperty("freightAmount", "0.00");
        order.addProperty("varietySum", info.get("varietySum").getAsString());
        order.addProperty("currentAmount", account.has("currentAmount") ? account.get("currentAmount").getAsString() : "0.00");
        order.add("storeName", account.get("storeName"));
        order.add("storeType", account.get("storeType"));
        order.add("storeLinkman", account.get("contacts"));
        order.add("linkmanMobile", account.get("phone"));
        order.add("deliveryAddress", account.get("storeAddress"));
        order.add("commodities", commodities);
        order.add("payTypeList", s.seed.has("payTypes") ? s.seed.get("payTypes") : new JsonArray());
        return order;
    }

    static JsonObject orderLine(JsonObject c, double qty, String price) {
        JsonObject line = new JsonObject();
        line.add("commodityId", c.get("commodityIdStr"));
        for (String k : new String[]{"commodityName", "commoditySpec", "imageUrl"}) line.add(k, c.get(k));
        line.add("commodityUnit", c.get("commodityUnitName"));
        line.addProperty("commodityNum", BigDecimal.valueOf(qty).stripTrailingZeros().toPlainString());
        line.addProperty("commodityPrice", price);
        return line;
    }

    static List<String> allIds(StubServer s) {
        List<String> ids = new ArrayList<>();
        for (JsonElement c : s.seed.getAsJsonArray("commodities")) ids.add(c.getAsJsonObject().get("commodityIdStr").getAsString());
        return ids;
    }
}
