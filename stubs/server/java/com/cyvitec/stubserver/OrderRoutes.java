// Stand-in backend (see StubServer): the account's orders — list, detail, cancel with a reason,
// reorder into the cart, item list, invoice PDF, delivery tracking and arrival photos.
// State: StubServer.orders (loginId → orders), each order stored as the app's order entities read
// it (OrderListBean/OrderDetailBean fields, lines in "commodities" as CommoditiesOrderBean), plus
// "waybill"/"routes" (tracking), "arrivalPics"/"arrivalRemarks" (photos) and "cancelReason".
// Amounts, status texts and the cancel flag are worked out from that state on every answer.
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class OrderRoutes {
    static final String CANCEL_REASONS = "9131078242860604347";
    private static final String ORDER = "/gateXdaApi/order/xda/orderV4/";

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        for (JsonElement e : s.seed.getAsJsonArray("orders")) {
            JsonObject seed = e.getAsJsonObject().deepCopy();
            int days = seed.remove("day").getAsInt();
            seed.addProperty("orderTime", LocalDate.now().plusDays(days).toString());
            seed.addProperty("orderCreateTime", s.seededTime(days - 1, seed.remove("createdAt").getAsString()));
            if (seed.has("routes")) {
                for (JsonElement r : seed.getAsJsonArray("routes")) {
                    r.getAsJsonObject().addProperty("opTime", s.seededTime(days, r.getAsJsonObject().get("opTime").getAsString()));
                }
            }
            JsonArray lines = new JsonArray();
            for (JsonElement l : seed.getAsJsonArray("lines")) {
                JsonObject line = new JsonObject();
                line.add("commodityId", l.getAsJsonObject().get("commodityId"));
                line.addProperty("commodityNum", num(l.getAsJsonObject().get("num").getAsDouble()));
                if (l.getAsJsonObject().has("delivered")) {
                    line.addProperty("realDeliveryQuantity", num(l.getAsJsonObject().get("delivered").getAsDouble()));
                }
                lines.add(line);
            }
            seed.remove("lines");
            seed.add("commodities", lines);
            add(s, seed.get("loginId").getAsString(), seed);
        }

        s.on("POST", ORDER + "listV4", call -> {
            String status = call.str("processStatus");
            List<JsonObject> mine = new ArrayList<>(orders(s, call));
            mine.sort((a, b) -> b.get("orderCreateTime").getAsString().compareTo(a.get("orderCreateTime").getAsString()));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : mine) {
                if (status == null || status.isEmpty() || o.get("processStatus").getAsInt() == (int) Double.parseDouble(status)) {
                    out.add(view(s, call, o));
                }
            }
            return call.page(out);
        });
        s.on("POST", "/gateXdaApi/common/dictionary/list", call -> {
            JsonObject dictionaries = s.seed.getAsJsonObject("dictionaries");
            String id = call.str("dictionaryId");
            if (id == null || !dictionaries.has(id)) throw new StubServer.Fail("D0001", "字典不存在");
            return dictionaries.get(id);
        });
        s.on("POST", ORDER + "cancelOrderV4", call -> {
            JsonObject order = byField(s, call, "orderId", call.str("orderId"));
            if (!cancellable(order)) throw new StubServer.Fail("O0002", "当前状态不可以取消订单");
            String reason = null;
            for (JsonElement r : s.seed.getAsJsonObject("dictionaries").getAsJsonArray(CANCEL_REASONS)) {
                if (r.getAsJsonObject().get("dictionaryId").getAsString().equals(call.str("reasonOptionId"))) {
                    reason = r.getAsJsonObject().get("optionName").getAsString();
                }
            }
            if (reason == null) throw new StubServer.Fail("O0003", "请选择取消原因");
            order.addProperty("processStatus", 2);
            order.addProperty("cancelReason", reason);
            return order.get("orderId").getAsString();
        });
        // reorder: the cart is emptied and refilled with the order's lines
        s.on("GET", ORDER + "copyOrderByIdXdaAppV4", call -> {
            JsonObject order = byField(s, call, "orderId", call.str("orderId"));
            Map<String, Double> cart = HomeRoutes.cart(s, call);
            cart.clear();
            for (JsonElement l : order.getAsJsonArray("commodities")) {
                JsonObject line = l.getAsJsonObject();
                if (!line.has("isGift")) cart.merge(line.get("commodityId").getAsString(), line.get("commodityNum").getAsDouble(), Double::sum);
            }
            return order.get("orderCode").getAsString();
        });
        s.on("GET", ORDER + "queryOrderDetailByCodeV4", call -> view(s, call, byField(s, call, "orderCode", call.str("orderCode"))));
        s.on("POST", ORDER + "queryXdaOrderDetailV4", call -> {
            JsonObject order = byField(s, call, "orderCode", call.str("orderCode"));
            JsonArray normal = new JsonArray();
            for (JsonElement l : order.getAsJsonArray("commodities")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject c = s.commodity(line.get("commodityId").getAsString());
                JsonObject item = new JsonObject();
                for (String key : new String[]{"commodityId", "commodityName", "commoditySpec", "imageUrl", "commodityPrice", "originalPrice", "realDeliveryQuantity", "isGift"}) {
                    if (line.has(key)) item.add(key, line.get(key));
                }
                item.add("commodityIdStr", line.get("commodityId"));
                item.add("commodityCode", c.get("commodityCode"));
                item.add("commodityUnitName", line.get("commodityUnit"));
                item.add("quantity", line.get("commodityNum"));
                item.addProperty("isSpecialPrice", line.get("isSpecialPrice").getAsString());
                item.addProperty("specialPrice", line.get("commodityPrice").getAsString());
                item.addProperty("salesBoxCapacity", 1);
                double qty = (line.has("realDeliveryQuantity") ? line.get("realDeliveryQuantity") : line.get("commodityNum")).getAsDouble();
                item.addProperty("realPrice", money(qty * line.get("commodityPrice").getAsDouble()));
                normal.add(item);
            }
            return goodsList(s, normal);
        });
        // the invoice: made once the order is delivered, a PDF served by the stand-in
        s.on("GET", "/gateXdaApi/order/xda/order/queryOrderPdfFile", call -> {
            JsonObject order = byField(s, call, "orderId", call.str("orderId"));
            if (order.get("processStatus").getAsInt() < 19) throw new StubServer.Fail("O0006", "发票尚未生成");
            byte[] pdf = pdf(view(s, call, order));
            String path = "/gateXdaApi/orderPdf/" + order.get("orderCode").getAsString() + ".pdf";
            s.uploads.put(path, pdf);
            JsonObject info = new JsonObject();
            info.addProperty("fileUrl", "http://" + call.headers.get("host") + path);
            info.addProperty("fileSize", pdf.length / 1024.0 / 1024.0); // MB: files of 10 MB or more open in the browser
            return info;
        });
        s.on("GET", ORDER + "queryLogisticsByOrderId", call -> {
            JsonObject order = byField(s, call, "orderId", call.str("orderId"));
            if (!order.has("waybill")) throw new StubServer.Fail("O0004", "暂无物流信息");
            JsonObject account = call.account();
            JsonObject waybill = order.getAsJsonObject("waybill").deepCopy();
            waybill.addProperty("carrierLogo", "");
            waybill.add("storeAddress", account.get("storeAddress"));
            waybill.add("storeLinkman", account.get("contacts"));
            waybill.add("storePhone", account.get("phone"));
            JsonObject info = new JsonObject();
            info.add("xdaWaybillInfo", waybill);
            info.add("routeInfoList", order.getAsJsonArray("routes").deepCopy());
            return info;
        });
        // the photos the driver took on arrival, for one store and delivery date
        s.on("POST", "/gateXdaApi/common/appOrderPic/selectAppArrivalPic", call -> {
            JsonObject account = call.account();
            if (!account.get("storeCode").getAsString().equals(call.str("storeCode"))) throw new StubServer.Fail("O0005", "门店不存在");
            JsonArray pics = new JsonArray();
            StringBuilder remarks = new StringBuilder();
            for (JsonObject o : orders(s, call)) {
                if (o.has("arrivalPics") && o.get("orderTime").getAsString().equals(call.str("orderTime"))) {
                    for (JsonElement pic : o.getAsJsonArray("arrivalPics")) {
                        // the photo files are served from the stand-in's files once asked for
                        String path = "/gateXdaApi/arrivalPic/" + pic.getAsString();
                        s.uploads.computeIfAbsent(path, k -> png(new Color(0x33 + 0x40 * (pics.size() % 4), 0x99, 0x66)));
                        pics.add("http://" + call.headers.get("host") + path);
                    }
                    if (o.has("arrivalRemarks")) remarks.append(o.get("arrivalRemarks").getAsString());
                }
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("remarks", remarks.toString());
            if (pics.size() > 0) detail.add("picListHttp", pics);
            return detail;
        });
    }

    /**
     * Adds an order to the account's orders (as placing an order does): each line needs commodityId
     * and commodityNum; name, spec, unit, image and the price of the day are filled in from the
     * commodity where missing; orderId/orderCode are given if missing.
     */
    static JsonObject add(StubServer s, String loginId, JsonObject order) {
        List<JsonObject> list = s.orders.computeIfAbsent(loginId, k -> Collections.synchronizedList(new ArrayList<>()));
        if (!order.has("orderId")) {
            long max = 9000;
            for (List<JsonObject> l : s.orders.values()) for (JsonObject o : l) max = Math.max(max, o.get("orderId").getAsLong());
            order.addProperty("orderId", String.valueOf(max + 1));
        }
        if (!order.has("orderCode")) order.addProperty("orderCode", "XD" + order.get("orderId").getAsString());
        order.addProperty("loginId", loginId);
        if (!order.has("xdaPreOrder")) order.addProperty("xdaPreOrder", 0);
        for (JsonElement l : order.getAsJsonArray("commodities")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject c = s.commodity(line.get("commodityId").getAsString());
            boolean special = c.get("isSpecialPrice").getAsInt() == 1;
            putIfAbsent(line, "commodityName", c.get("commodityName").getAsString());
            putIfAbsent(line, "commoditySpec", c.get("commoditySpec").getAsString());
            putIfAbsent(line, "commodityUnit", c.get("commodityUnitName").getAsString());
            putIfAbsent(line, "imageUrl", c.get("imageUrl").getAsString());
            putIfAbsent(line, "isSpecialPrice", special ? "1" : "0");
            putIfAbsent(line, "originalPrice", money(c.get("commodityPrice").getAsDouble()));
            putIfAbsent(line, "commodityPrice", money((special ? c.get("specialPrice") : c.get("commodityPrice")).getAsDouble()));
        }
        list.add(order);
        return order;
    }

    /** The order as the list and detail answers show it: totals, status texts and the cancel flag from its state. */
    static JsonObject view(StubServer s, StubServer.Call call, JsonObject order) {
        JsonObject v = order.deepCopy();
        for (String key : new String[]{"loginId", "waybill", "routes", "arrivalPics", "arrivalRemarks"}) v.remove(key);
        double origin = 0, total = 0, real = 0;
        boolean delivered = false;
        int variety = 0;
        for (JsonElement l : order.getAsJsonArray("commodities")) {
            JsonObject line = l.getAsJsonObject();
            if (!line.has("isGift")) variety++;
            double qty = line.get("commodityNum").getAsDouble(), price = line.get("commodityPrice").getAsDouble();
            origin += qty * line.get("originalPrice").getAsDouble();
            total += qty * price;
            if (line.has("realDeliveryQuantity")) {
                delivered = true;
                real += line.get("realDeliveryQuantity").getAsDouble() * price;
            }
        }
        double coupon = order.has("couponAmount") ? order.get("couponAmount").getAsDouble() : 0;
        double freight = order.has("freightAmount") ? order.get("freightAmount").getAsDouble() : 0;
        v.addProperty("totalOriginPrice", money(origin));
        v.addProperty("activityDiscount", money(origin - total));
        v.addProperty("couponAmount", money(coupon));
        v.addProperty("freightAmount", money(freight));
        v.addProperty("summation", money(total - coupon + freight));
        v.addProperty("xfPayAmount", Double.parseDouble(money(total - coupon + freight)));
        v.addProperty("realAmount", delivered ? money(real - coupon + freight) : "");
        v.addProperty("varietySum", String.valueOf(variety));
        int status = order.get("processStatus").getAsInt();
        JsonArray names = s.seed.getAsJsonObject("orderStatuses").getAsJsonArray(String.valueOf(status));
        v.addProperty("orderStatus", status == 2 ? "1" : "0");
        v.addProperty("appProcessStatusDesc", names == null ? "" : names.get(0).getAsString());
        v.addProperty("appProcessStatusText", status == 2 && order.has("cancelReason")
                ? "取消原因：" + order.get("cancelReason").getAsString() : names == null ? "" : names.get(1).getAsString());
        v.addProperty("canCancelOrder", cancellable(order));
        v.addProperty("currentCountdown", PayRoutes.countdown(s, order));
        // a pre-order paid online owes only what its balance part left (PayRoutes)
        if (order.has("accountPayAmount")) v.add("xfPayAmount", order.get("xfPayAmount"));
        JsonObject account = call.account();
        v.add("storeName", account.get("storeName"));
        v.add("storeType", account.get("storeType"));
        v.add("storeLinkman", account.get("contacts"));
        v.add("linkmanMobile", account.get("phone"));
        v.add("deliveryAddress", account.get("storeAddress"));
        return v;
    }

    /** Only an order still waiting to leave the warehouse can be cancelled. */
    static boolean cancellable(JsonObject order) {
        return order.get("processStatus").getAsInt() == 7;
    }

    static List<JsonObject> orders(StubServer s, StubServer.Call call) {
        return s.orders.getOrDefault(call.account().get("loginId").getAsString(), Collections.emptyList());
    }

    /** The signed-in account's order whose field has this value, or O0001. */
    static JsonObject byField(StubServer s, StubServer.Call call, String field, String value) {
        for (JsonObject o : orders(s, call)) {
            if (o.get(field).getAsString().equals(value)) return o;
        }
        throw new StubServer.Fail("O0001", "订单不存在");
    }

    private static void putIfAbsent(JsonObject o, String key, String value) {
        if (!o.has(key)) o.addProperty(key, value);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** A one-page PDF listing the order (the invoice). */
    static byte[] pdf(JsonObject order) {
        List<String> lines = new ArrayList<>();
        lines.add("Invoice " + order.get("orderCode").getAsString());
        lines.add("Delivery " + order.get("orderTime").getAsString());
        for (JsonElement l : order.getAsJsonArray("commodities")) {
            JsonObject line = l.getAsJsonObject();
            lines.add(line.get("commodityId").getAsString() + "  x" + line.get("commodityNum").getAsString() + "  " + line.get("commodityPrice").getAsString());
        }
        lines.add("Total " + order.get("summation").getAsString());
        return pdf(lines);
    }

    /** A one-page PDF of these lines of Latin text (the invoice, a statement, a detection report). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 790 Td");
        for (int i = 0; i < lines.size(); i++) text.append(i == 0 ? " (" : " 0 -22 Td (").append(lines.get(i)).append(") Tj");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * An item list answer from its items in order, where a gift row (isGift) follows the line that
     * brought it: that line and its gift go out as one 满赠 promotion group, every other line in the
     * normal group; no special-price group.
     */
    static JsonObject goodsList(StubServer s, JsonArray items) {
        JsonArray normal = new JsonArray(), promotions = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (i + 1 == items.size() || !items.get(i + 1).getAsJsonObject().has("isGift")) {
                normal.add(item);
                continue;
            }
            JsonObject group = new JsonObject(), promotion = ShopRoutes.giftPromotion(s, item.get("commodityIdStr").getAsString());
            promotion.add("nextTips", promotion.get("promotionName"));
            group.add("commodityPromotionV3ODTO", promotion);
            group.add("normalGroup", new JsonArray());
            group.getAsJsonArray("normalGroup").add(item);
            group.add("giftGroup", new JsonArray());
            group.getAsJsonArray("giftGroup").add(items.get(++i));
            promotions.add(group);
        }
        JsonObject goods = new JsonObject();
        goods.add("normalGroup", normal);
        goods.add("thGroup", new JsonArray());
        goods.add("promotionGroups", promotions);
        return goods;
    }

    /** A small solid-colour photo. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 24; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
