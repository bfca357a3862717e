// Stand-in backend (see StubServer): after-sale. The account's delivered goods (seed "deliveries",
// dated days before today) can be returned or complained about; the complaints are kept here, listed
// by status, and cancelled whole or line by line.
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ComplaintRoutes {
    private ComplaintRoutes() {
    }

    private static final String BASE = "/gateXdaApi/order/xda/complaint/";
    /** Handle statuses the records tab "1" (pending) shows; tab "2" (finished) shows the rest. */
    private static final List<Integer> PENDING = Arrays.asList(1, 4, 5);

    static void register(StubServer s) {
        // Complaints live in memory only. Nothing here moves one past status 1, except cancelling
        // it to 3.
        List<JsonObject> complaints = new CopyOnWriteArrayList<>();
        s.on("GET", BASE + "selectComplaintDeliveryDate", call -> {
            List<String> dates = new ArrayList<>();
            for (JsonObject d : deliveries(s, call)) dates.add(date(d));
            return dates;
        });
        s.onPrefix("GET", BASE + "queryComplaintCommodityList/", call -> {
            String type = call.query.get("pathRest"), date = call.str("deliveryDate");
            JsonObject bean = new JsonObject();
            bean.addProperty("complaintType", type);
            bean.addProperty("deliveryDate", date);
            JsonArray open = new JsonArray(), done = new JsonArray();
            JsonObject delivery = delivery(s, call, date);
            if (delivery != null) {
                for (JsonElement l : delivery.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    String id = line.get("commodityIdStr").getAsString();
                    (active(complaints, call, type, date, id) != null ? done : open).add(item(s, line));
                }
            }
            bean.add("complaintItemList", open);
            bean.add("complaintCompleteItemList", done);
            return bean;
        });
        s.on("GET", BASE + "selectComplaintDeliveryDateRange", call -> {
            call.account();
            return pickUpSlots(s);
        });
        s.on("POST", BASE + "saveComplaintCommodity", call -> {
            JsonObject bean = call.obj(), account = call.account();
            String type = call.str("complaintType"), date = call.str("deliveryDate"), pickUp = call.str("pickUpTimeRange");
            if (!"0".equals(type) && !"1".equals(type)) throw new StubServer.Fail("E0040", "申请类型不正确");
            JsonObject delivery = delivery(s, call, date);
            if (delivery == null) throw new StubServer.Fail("E0041", "该日期没有送货记录");
            JsonArray items = bean.has("complaintItemList") && bean.get("complaintItemList").isJsonArray() ? bean.getAsJsonArray("complaintItemList") : new JsonArray();
            if (items.size() == 0) throw new StubServer.Fail("E0042", "请选择商品");
            if ("1".equals(type) && account.has("businessType") && account.get("businessType").getAsInt() == 10) {
                boolean offered = false;
                for (JsonElement r : pickUpSlots(s)) {
                    offered |= r.getAsJsonObject().get("deliveryTimeRange").getAsString().equals(pickUp);
                }
                if (!offered) throw new StubServer.Fail("E0043", "请选择取货时间");
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String id = text(item, "commodityId");
                JsonObject line = null;
                for (JsonElement l : delivery.getAsJsonArray("lines")) {
                    if (l.getAsJsonObject().get("commodityIdStr").getAsString().equals(id)) line = l.getAsJsonObject();
                }
                if (line == null) throw new StubServer.Fail("E0044", "商品不在该日送货单中");
                if (active(complaints, call, type, date, id) != null) throw new StubServer.Fail("E0045", "该商品已申请");
                BigDecimal sent = line.get("quantity").getAsBigDecimal(), qty;
                try {
                    qty = new BigDecimal(text(item, "realReturnQuantity"));
                } catch (RuntimeException notNumber) {
                    throw new StubServer.Fail("E0046", "请填写商品数量");
                }
                JsonObject son = item(s, line);
                if ("1".equals(type)) {
                    if (qty.signum() <= 0 || qty.compareTo(sent) > 0) throw new StubServer.Fail("E0047", "退货数量不能超过实发数量");
                    if (!item.has("complaintPicList") || item.getAsJsonArray("complaintPicList").size() == 0) throw new StubServer.Fail("E0048", "请上传商品图片");
                    for (JsonElement pic : item.getAsJsonArray("complaintPicList")) {
                        if (!s.uploads.containsKey(pic.getAsString())) throw new StubServer.Fail("E0048", "请上传商品图片");
                    }
                    if (text(item, "questionType") == null) throw new StubServer.Fail("E0049", "请选择退货原因");
                    son.addProperty("complaintType", 2);
                    son.addProperty("questionType", text(item, "questionType"));
                    son.addProperty("complaintPicList", String.join(",", s.gson.fromJson(item.get("complaintPicList"), String[].class)));
                } else {
                    if (qty.signum() < 0 || qty.compareTo(sent) == 0) throw new StubServer.Fail("E0050", "实收与实发一致，不能投诉");
                    son.addProperty("complaintType", qty.compareTo(sent) < 0 ? 1 : 3);
                }
                BigDecimal diff = "1".equals(type) ? qty : qty.subtract(sent).abs();
                son.addProperty("realReturnQuantity", qty.stripTrailingZeros().toPlainString());
                son.addProperty("realReturnQuantityStr", qty.stripTrailingZeros().toPlainString() + son.get("commodityUnit").getAsString());
                son.addProperty("complaintMoney", diff.multiply(new BigDecimal(son.get("commodityPrice").getAsString())).setScale(2, RoundingMode.HALF_UP).toPlainString());
                lines.add(son);
            }
            JsonObject record = new JsonObject();
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            synchronized (complaints) {
                record.addProperty("complainId", String.valueOf(complaints.size() + 1));
                record.addProperty("complaintCode", "SH" + date.replace("-", "") + String.format("%03d", complaints.size() + 1));
                record.addProperty("loginId", call.session.loginId);
                record.addProperty("complaintHandleStatus", 1);
                record.addProperty("orderComplaintType", Integer.parseInt(type));
                record.addProperty("complaintReason", call.str("complaintReason"));
                record.addProperty("deliveryDate", date);
                record.addProperty("createTime", now);
                record.addProperty("complainTime", now);
                record.addProperty("pickUpTimeRange", pickUp);
                record.add("complaintCommodityList", lines);
                complaints.add(record);
            }
            return "true";
        });
        s.on("POST", BASE + "queryComplaintOrderList", call -> {
            String status = call.str("status");
            JsonArray out = new JsonArray();
            for (int i = complaints.size() - 1; i >= 0; i--) {
                JsonObject c = complaints.get(i);
                if (!mine(c, call)) continue;
                boolean pending = PENDING.contains(c.get("complaintHandleStatus").getAsInt());
                if (status == null || status.isEmpty() || status.equals("1") == pending) out.add(c);
            }
            return out;
        });
        s.on("POST", BASE + "cancelComplaintOrder", call -> {
            JsonObject record = null;
            for (JsonObject c : complaints) {
                if (mine(c, call) && c.get("complainId").getAsString().equals(call.str("complainId"))) record = c;
            }
            if (record == null) throw new StubServer.Fail("E0051", "售后单不存在");
            if (record.get("complaintHandleStatus").getAsInt() != 1) throw new StubServer.Fail("E0052", "该申请已处理，不能取消");
            JsonArray lines = record.getAsJsonArray("complaintCommodityList");
            if (!"true".equals(call.str("operationType"))) {
                // one commodity is taken out of the application; the rest stays under review
                JsonElement line = null;
                for (JsonElement l : lines) {
                    if (l.getAsJsonObject().get("commodityId").getAsString().equals(call.str("commodityId"))) line = l;
                }
                if (line == null) throw new StubServer.Fail("E0053", "商品不在该申请中");
                lines.remove(line);
            }
            if ("true".equals(call.str("operationType")) || lines.size() == 0) record.addProperty("complaintHandleStatus", 3);
            return "true";
        });
    }

    /** The pickup slots a return can name: the coming delivery slots that are open, "date range". */
    private static JsonArray pickUpSlots(StubServer s) {
        JsonArray slots = new JsonArray();
        for (JsonElement t : s.deliveryTimes()) {
            for (JsonElement r : t.getAsJsonObject().getAsJsonArray("deliveryTimeRangeList")) {
                JsonObject range = r.getAsJsonObject();
                if (range.get("disabled").getAsInt() != 0) continue;
                range.addProperty("deliveryTimeRange", t.getAsJsonObject().get("orderTime").getAsString() + " " + range.get("deliveryTimeRange").getAsString());
                slots.add(range);
            }
        }
        return slots;
    }

    /** The signed-in account's deliveries, newest first. */
    private static List<JsonObject> deliveries(StubServer s, StubServer.Call call) {
        String loginId = call.account().get("loginId").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : s.seed.getAsJsonArray("deliveries")) {
            if (d.getAsJsonObject().get("loginId").getAsString().equals(loginId)) out.add(d.getAsJsonObject());
        }
        out.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        return out;
    }

    private static JsonObject delivery(StubServer s, StubServer.Call call, String date) {
        for (JsonObject d : deliveries(s, call)) {
            if (date(d).equals(date)) return d;
        }
        return null;
    }

    private static String date(JsonObject delivery) {
        return LocalDate.now().minusDays(delivery.get("daysAgo").getAsInt()).toString();
    }

    private static boolean mine(JsonObject complaint, StubServer.Call call) {
        return complaint.get("loginId").getAsString().equals(call.account().get("loginId").getAsString());
    }

    /** The account's application of this type, date and commodity that is not cancelled, or null. */
    private static JsonObject active(List<JsonObject> complaints, StubServer.Call call, String type, String date, String id) {
        for (JsonObject c : complaints) {
            if (!mine(c, call) || c.get("complaintHandleStatus").getAsInt() == 3 || !c.get("deliveryDate").getAsString().equals(date)
                    || !String.valueOf(c.get("orderComplaintType").getAsInt()).equals(type)) continue;
            for (JsonElement l : c.getAsJsonArray("complaintCommodityList")) {
                if (l.getAsJsonObject().get("commodityId").getAsString().equals(id)) return c;
            }
        }
        return null;
    }

    /** A delivered line as the app shows it: the commodity, its price and the delivered quantity. */
    private static JsonObject item(StubServer s, JsonObject line) {
        JsonObject c = s.commodity(line.get("commodityIdStr").getAsString());
        String unit = c.get("commodityUnitName").getAsString();
        String price = c.get("commodityPrice").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString();
        String qty = line.get("quantity").getAsBigDecimal().stripTrailingZeros().toPlainString();
        JsonObject item = new JsonObject();
        item.addProperty("commodityId", c.get("commodityIdStr").getAsString());
        item.addProperty("commodityCode", c.get("commodityCode").getAsString());
        item.addProperty("commodityName", c.get("commodityName").getAsString());
        item.addProperty("commoditySpec", c.get("commoditySpec").getAsString());
        item.addProperty("commodityUnit", unit);
        item.addProperty("commodityPicUrl", c.get("imageUrl").getAsString());
        item.addProperty("commodityPrice", price);
        item.addProperty("commodityPriceName", "¥" + price + "/" + unit);
        item.addProperty("realDeliveryQuantity", qty);
        item.addProperty("realDeliveryQuantityStr", qty + unit);
        item.addProperty("isWeight", 0);
        return item;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty() ? o.get(key).getAsString() : null;
    }
}
