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

        // first categories (special-price "-2" first while any is on sale), or one second category's commodities
        s.on("POST", "/gateXdaApi/xdaSearch/xda/search/categoryV2", call -> {
            String first = call.str("xdaFirstCategoryId"), second = call.str("xdaSecondCategoryId");
            if (first == null) return categories(s, call);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement c : HomeRoutes.commodities(s, call, allIds(s))) {
                JsonObject o = c.getAsJsonObject();
                boolean in = "-2".equals(first) ? o.get("isSpecialPrice").getAsInt() == 1 : second != null && second.equals(o.get("xdaSecondCategoryId").getAsString());
                if ("-2".equals(first)) o.addProperty("isThPrice", 1); // the 特惠 list offers its goods at their special price
                if (in) list.add(o);
            }
            JsonArray page = call.page(list);
            JsonArray out = new JsonArray();
            if (page.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("xdaFirstCategoryId", first);
                group.addProperty("xdaSecondCategoryId", second);
                group.addProperty("xdaSecondCategoryName", secondName(s, second));
                group.add("commodityList", page);
                out.add(group);
            }
            return out;
        });
        s.on("GET", "/gateXdaApi/xdaProduct/xdaCategoryFrontV4/getXdaThTips", call -> thTips(s, call));
        s.on("POST", "/gateXdaApi/xdaProduct/xdaCommodityFrontV4/queryXdaCommodityDetailForApp", call -> {
            String id = call.str("commodityId");
            JsonObject c = HomeRoutes.commodities(s, call, List.of(id)).get(0).getAsJsonObject();
            c.addProperty("isCollect", favourites(s, call).contains(new com.google.gson.JsonPrimitive(id)) ? 1 : 0);
            c.addProperty("openStatus", c.get("isCanOrder").getAsBoolean());
            c.addProperty("isThPrice", num(call, "isThPrice") > 0 && c.get("isSpecialPrice").getAsInt() == 1 ? 1 : 0);
            if (c.has("pictures")) {
                // the detail's pictures are served from the stand-in's files
                JsonArray urls = new JsonArray();
                for (JsonElement pic : c.remove("pictures").getAsJsonArray()) {
                    String path = "/gateXdaApi/commodityPic/" + pic.getAsString();
                    s.uploads.computeIfAbsent(path, k -> OrderRoutes.png(new java.awt.Color(0xcc, 0x33 + 0x60 * urls.size(), 0x33)));
                    urls.add("http://" + call.headers.get("host") + path);
                }
                c.add("imageUrlList", urls);
            }
            JsonObject promotion = giftPromotion(s, id);
            if (promotion != null) c.add("promotion", promotion);
            return c;
        });
        s.on("POST", "/gateXdaApi/xdaProduct/xdaCommodityFront/updateXdaCommodityCollect", call -> {
            JsonArray favourites = favourites(s, call);
            com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(s.commodity(call.str("commodityId")).get("commodityIdStr").getAsString());
            favourites.remove(id);
            int status = (int) num(call, "collectStatus");
            if (status == 1) favourites.add(id);
            return status;
        });
        // hot words: the best-selling commodities' names
        s.on("GET", "/gateXdaApi/xdaCms/hotWordFront/list", call -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement c : s.seed.getAsJsonArray("commodities")) all.add(c.getAsJsonObject());
            all.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
            JsonArray words = new JsonArray();
            for (int i = 0; i < Math.min(5, all.size()); i++) {
                JsonObject word = new JsonObject();
                word.addProperty("id", "h" + (i + 1));
                word.addProperty("hotWord", all.get(i).get("commodityName").getAsString());
                word.addProperty("sort", String.valueOf(i + 1));
                word.addProperty("effectStatus", 1);
                words.add(word);
            }
            return words;
        });
        s.on("POST", "/gateXdaApi/xdaSearch/xda/search/commodity", call -> call.page(search(s, call, allIds(s))));
        s.on("POST", "/gateXdaApi/xdaSearch/xda/search/couponToUse", call -> {
            JsonObject coupon = coupon(s, call, call.str("couponUserId"));
            return call.page(search(s, call, HomeRoutes.ids(coupon.getAsJsonArray("commodityIds"))));
        });
        s.on("POST", "/gateXdaApi/xdaCms/homeInfo/markCouponNotifyRead", call -> {
            for (JsonElement id : call.body.getAsJsonArray()) coupon(s, call, id.getAsString()).addProperty("notified", true);
            return true;
        });
    }

    /** The store is told of its coupons again (as when they are issued): the next home data carries them. */
    public static void notifyCoupons(StubServer s, String loginId) {
        for (JsonElement c : s.seed.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("loginId").getAsString().equals(loginId)) c.getAsJsonObject().addProperty("notified", false);
        }
    }

    /** The home data's coupon notice: the signed-in store's coupons it was not yet told of, or null. */
    static JsonObject couponNotice(StubServer s, StubServer.Call call) {
        if (call.session.loginId == null || !s.seed.has("coupons")) return null;
        JsonObject notice = new JsonObject();
        JsonArray ids = new JsonArray(), items = new JsonArray();
        for (JsonElement c : s.seed.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (!coupon.get("loginId").getAsString().equals(call.session.loginId) || coupon.get("notified").getAsBoolean()) continue;
            ids.add(coupon.get("couponUserId"));
            JsonObject item = coupon.deepCopy();
            item.remove("commodityIds");
            item.addProperty("couponValidityTime", "有效期：" + coupon.get("beginTime").getAsString() + "至" + coupon.get("endTime").getAsString());
            items.add(item);
        }
        if (ids.size() == 0) return null;
        notice.add("couponUserIdList", ids);
        notice.add("itemList", items);
        notice.addProperty("imgUrl", "");
        return notice;
    }

    static JsonObject coupon(StubServer s, StubServer.Call call, String couponUserId) {
        String loginId = call.account().get("loginId").getAsString();
        for (JsonElement c : s.seed.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (coupon.get("couponUserId").getAsString().equals(couponUserId) && coupon.get("loginId").getAsString().equals(loginId)) return coupon;
        }
        throw new StubServer.Fail("C0002", "优惠券不存在");
    }

    /** Commodities among ids whose name holds the keyword, by sales (saleSort 1) or price (priceSort 1 up, 2 down). */
    static List<JsonElement> search(StubServer s, StubServer.Call call, List<String> ids) {
        String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement c : HomeRoutes.commodities(s, call, ids)) {
            if (c.getAsJsonObject().get("commodityName").getAsString().contains(keyword)) found.add(c);
        }
        int sale = (int) num(call, "saleSort"), price = (int) num(call, "priceSort");
        if (sale == 1) {
            found.sort((a, b) -> s.commodity(id(b)).get("sales").getAsInt() - s.commodity(id(a)).get("sales").getAsInt());
        } else if (price == 1 || price == 2) {
            found.sort((a, b) -> (price == 1 ? 1 : -1) * Double.compare(price(a.getAsJsonObject()), price(b.getAsJsonObject())));
        }
        return found;
    }

    static String id(JsonElement c) {
        return c.getAsJsonObject().get("commodityIdStr").getAsString();
    }

    /** The store's favourites, kept on its account. */
    static JsonArray favourites(StubServer s, StubServer.Call call) {
        JsonObject account = call.account();
        if (!account.has("favourites")) account.add("favourites", new JsonArray());
        return account.getAsJsonArray("favourites");
    }

    static JsonObject giftRule(StubServer s, String commodityId) {
        if (!s.seed.has("gifts")) return null;
        for (JsonElement g : s.seed.getAsJsonArray("gifts")) {
            if (g.getAsJsonObject().get("commodityId").getAsString().equals(commodityId)) return g.getAsJsonObject();
        }
        return null;
    }

    /** The 满赠 promotion of a commodity with a gift rule, as its detail shows it, or null. */
    static JsonObject giftPromotion(StubServer s, String commodityId) {
        JsonObject rule = giftRule(s, commodityId);
        if (rule == null) return null;
        JsonObject c = s.commodity(commodityId);
        JsonObject gift = s.commodity(rule.get("giftId").getAsString());
        JsonObject promotion = new JsonObject();
        promotion.addProperty("promotionType", 11);
        promotion.addProperty("promotionTypeName", "满赠");
        promotion.addProperty("promotionName", "每" + rule.get("per").getAsInt() + c.get("commodityUnitName").getAsString() + "赠" + gift.get("commodityName").getAsString() + "1" + gift.get("commodityUnitName").getAsString());
        JsonArray rules = new JsonArray();
        rules.add("赠品共" + rule.get("giftStock").getAsInt() + gift.get("commodityUnitName").getAsString() + "，送完即止");
        promotion.add("ruleList", rules);
        return promotion;
    }

    /**
     * The gift row that follows a line of this commodity in the cart and the item lists, or null: the
     * gift commodity at 0.00, marked isGift, one per "per" bought, at most the gift stock (as preOrder counts them).
     */
    static JsonObject giftRow(StubServer s, String commodityId, double bought) {
        JsonObject rule = giftRule(s, commodityId);
        int n = rule == null ? 0 : Math.min((int) (bought / rule.get("per").getAsDouble()), rule.get("giftStock").getAsInt());
        if (n <= 0) return null;
        JsonObject gift = s.commodity(rule.get("giftId").getAsString());
        JsonObject row = new JsonObject();
        row.add("commodityId", gift.get("commodityIdStr"));
        row.add("commodityIdStr", gift.get("commodityIdStr"));
        for (String k : new String[]{"commodityCode", "commodityName", "commoditySpec", "commodityUnitName", "imageUrl"}) row.add(k, gift.get(k));
        row.addProperty("quantity", String.valueOf(n));
        for (String k : new String[]{"commodityPrice", "specialPrice", "originalPrice", "realPrice"}) row.addProperty(k, "0.00");
        row.addProperty("isSpecialPrice", "0");
        row.addProperty("isGift", true);
        return row;
    }

    /** Special-price items are open to a store whose cart (outside them) reaches the seed's threshold. */
    static JsonObject thTips(StubServer s, StubServer.Call call) {
        double threshold = s.seed.getAsJsonObject("specialPrice").get("threshold").getAsDouble(), normal = 0;
        if (call.session.loginId != null) {
            for (Map.Entry<String, Double> e : HomeRoutes.cart(s, call).entrySet()) {
                JsonObject c = s.commodity(e.getKey());
                if (c.get("isSpecialPrice").getAsInt() == 0 && c.get("stock").getAsInt() > 0) normal += e.getValue() * price(c);
            }
        }
        JsonObject tips = new JsonObject();
        tips.addProperty("isThInvalidate", normal >= threshold);
        tips.addProperty("thCategoryTips", normal >= threshold ? "已满" + money(threshold) + "元，可订特惠商品"
                : "再订" + money(threshold - normal) + "元非特惠商品，即可订特惠商品");
        tips.addProperty("thCategoryTipsDetails", "购物车非特惠商品满" + money(threshold) + "元，可按特惠价订特惠商品。");
        return tips;
    }

    static JsonArray categories(StubServer s, StubServer.Call call) {
        JsonArray out = new JsonArray();
        boolean anySpecial = false;
        for (JsonElement c : s.seed.getAsJsonArray("commodities")) anySpecial |= c.getAsJsonObject().get("isSpecialPrice").getAsInt() == 1;
        if (anySpecial) {
            JsonObject tips = thTips(s, call);
            JsonObject special = category("-2", "特惠");
            special.getAsJsonArray("xdaSecondCategoryList").add(category("-2", "特惠商品"));
            special.add("isThInvalidate", tips.get("isThInvalidate"));
            special.add("thCategoryTips", tips.get("thCategoryTips"));
            special.add("thCategoryTipsDetails", tips.get("thCategoryTipsDetails"));
            out.add(special);
        }
        for (JsonElement f : s.seed.getAsJsonArray("categories")) {
            JsonObject first = category(f.getAsJsonObject().get("id").getAsString(), f.getAsJsonObject().get("name").getAsString());
            for (JsonElement sc : f.getAsJsonObject().getAsJsonArray("children")) {
                first.getAsJsonArray("xdaSecondCategoryList").add(category(sc.getAsJsonObject().get("id").getAsString(), sc.getAsJsonObject().get("name").getAsString()));
            }
            out.add(first);
        }
        return out;
    }

    static JsonObject category(String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("xdaCategoryId", id);
        c.addProperty("xdaCategoryIdStr", id);
        c.addProperty("xdaCategoryName", name);
        c.add("xdaSecondCategoryList", new JsonArray());
        return c;
    }

    static String secondName(StubServer s, String id) {
        for (JsonElement f : s.seed.getAsJsonArray("categories")) {
            for (JsonElement sc : f.getAsJsonObject().getAsJsonArray("children")) {
                if (sc.getAsJsonObject().get("id").getAsString().equals(id)) return sc.getAsJsonObject().get("name").getAsString();
            }
        }
        return "特惠商品";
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
        JsonArray valid = new JsonArray(), special = new JsonArray(), invalid = new JsonArray();
        double sum = 0, original = 0, count = 0;
        int variety = 0;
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
            // goods on special price are in the cart at that price (its 特惠 group)
            boolean th = c.get("isSpecialPrice").getAsInt() == 1;
            item.addProperty("isThPrice", th ? 1 : 0);
            if (th) item.addProperty("thPrice", money(c.get("specialPrice").getAsDouble()));
            item.addProperty("quantity", BigDecimal.valueOf(qty).stripTrailingZeros().toPlainString());
            item.addProperty("salesBoxCapacity", box(c));
            item.addProperty("isCanOrder", !out);
            item.addProperty("isInvalidate", out);
            item.addProperty("ableAdd", !out && qty + box(c) <= c.get("stock").getAsInt());
            (out ? invalid : th ? special : valid).add(item);
            JsonObject gift = out ? null : giftRow(s, e.getKey(), qty);
            if (gift != null) (th ? special : valid).add(gift);
            if (!out) {
                variety++;
                sum += qty * price(c);
                original += qty * c.get("commodityPrice").getAsDouble();
                count += qty;
            }
        }
        JsonObject info = new JsonObject();
        info.add("promotionGroup", new JsonArray());
        if (valid.size() > 0) info.add("normalGroup", group(valid, false));
        if (special.size() > 0) info.add("thGroups", group(special, false));
        if (invalid.size() > 0) info.add("invalidateGroup", group(invalid, true));
        info.addProperty("varietySum", variety);
        info.addProperty("commodityNum", BigDecimal.valueOf(count).stripTrailingZeros().toPlainString());
        info.addProperty("summation", money(sum));
        info.addProperty("originalAmount", money(original));
        info.addProperty("canSettlement", variety > 0);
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
        // the special-price rule and its tips, as the categories answer them
        JsonObject tips = thTips(s, call);
        info.add("isThInvalidate", tips.get("isThInvalidate"));
        info.add("thCategoryTips", tips.get("thCategoryTips"));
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
