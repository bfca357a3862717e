// Stand-in backend (see StubServer): online payment (billing) and recharge. getPrePay opens a bill,
// xdaAppRecharge / createXfOrder bind it to a recharge or an order and hand the channel's pre-pay
// data (UnionPay tn, ChinaUMS bills) to the app; queryBillStatus / selectXfOrderStatus read it.
// State: StubServer.bills (billCode → bill). A bill stays unpaid: only a test's own call,
// markBillPaid, pays one; a paid recharge raises the store's balance (account currentAmount).
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PayRoutes {
    private static final String RECHARGE = "/gateXdaApi/order/recharge/";
    private static final String XF = "/gateXdaApi/order/xfOrder/api/";
    private static final String ORDER = "/gateXdaApi/order/xda/orderV4/";
    /** Minutes a pre-order waits for its online payment. */
    static final int PAY_MINUTES = 15;

    private PayRoutes() {
    }

    static void register(StubServer s) {
        // a new bill for the signed-in store; it is bound to a recharge or an order by the next call
        s.on("GET", RECHARGE + "getPrePay", call -> {
            JsonObject account = call.account();
            JsonObject bill = new JsonObject();
            bill.addProperty("billCode", "B" + LocalDate.now().toString().replace("-", "") + (100001 + s.bills.size()));
            bill.add("loginId", account.get("loginId"));
            bill.addProperty("status", 0);
            s.bills.put(bill.get("billCode").getAsString(), bill);
            JsonObject info = new JsonObject();
            info.add("orderId", bill.get("billCode"));
            info.add("billCode", bill.get("billCode"));
            info.add("originalAppId", s.seed.getAsJsonObject("pay").get("originalAppId"));
            return info;
        });
        s.on("GET", RECHARGE + "queryValidPayMethodAndTip", call -> {
            call.account();
            JsonObject pay = s.seed.getAsJsonObject("pay");
            JsonArray types = validPayTypes(s);
            JsonObject style = new JsonObject();
            style.add("explainTitle", pay.get("explainTitle"));
            style.add("explainDetail", pay.get("explainDetail"));
            style.add("money", pay.get("minRecharge"));
            style.add("payTypeList", types);
            return style;
        });
        // only a cash store (storeType 1) pays in advance, so only it may recharge
        s.on("POST", "/gateXdaApi/store/storePlaceOrderController/checkStoreIsRecharge", call -> {
            JsonObject account = call.account();
            JsonObject result = new JsonObject();
            boolean mine = account.get("storeId").getAsString().equals(call.str("storeId"));
            boolean cash = account.has("storeType") && "1".equals(account.get("storeType").getAsString());
            result.addProperty("success", mine && cash);
            result.addProperty("message", !mine ? "门店不存在" : cash ? "" : "授信门店无需充值");
            return result;
        });
        s.on("POST", RECHARGE + "xdaAppRecharge", call -> {
            JsonObject bill = openBill(s, call);
            BigDecimal amount = amount(call.str("payAmount"));
            String min = s.seed.getAsJsonObject("pay").get("minRecharge").getAsString();
            if (amount.compareTo(new BigDecimal(min)) < 0) throw new StubServer.Fail("P0003", "充值金额最少" + min + "元");
            bill.addProperty("kind", "recharge");
            bill.addProperty("payAmount", amount.toPlainString());
            return channel(s, bill, payType(s, call));
        });
        s.onPrefix("GET", RECHARGE + "queryBillStatus/", call -> bill(s, call, call.str("pathRest")).get("status").getAsInt());
        // an order paid online (a cash store short of balance): the order is placed at once as a
        // pre-order waiting for its payment, the balance paying its part; the bill pays the rest
        s.on("POST", XF + "createXfOrder", call -> {
            JsonObject account = call.account();
            JsonObject bill = openBill(s, call);
            int payType = payType(s, call);
            BigDecimal total = quote(s, call), balance = new BigDecimal(account.get("currentAmount").getAsString());
            BigDecimal due = total.subtract(balance.max(BigDecimal.ZERO));
            if (due.signum() <= 0 || amount(call.str("payAmount")).compareTo(due) != 0) throw new StubServer.Fail("P0005", "支付金额不正确");
            JsonObject order = place(s, call, total);
            order.addProperty("xdaPreOrder", 1);
            order.addProperty("payDeadline", s.now() + PAY_MINUTES * 60000L);
            order.add("billCode", bill.get("billCode"));
            order.addProperty("xfPayAmount", due.doubleValue());
            order.addProperty("accountPayAmount", total.subtract(due).doubleValue());
            account.addProperty("currentAmount", balance.subtract(total.subtract(due)).setScale(2).toPlainString());
            return bindToOrder(s, bill, order, due, payType);
        });
        s.on("POST", XF + "selectXfOrderStatus", call -> {
            JsonObject bill = bill(s, call, call.str("billCode"));
            JsonObject order = bill.has("orderId") ? OrderRoutes.byField(s, call, "orderId", bill.get("orderId").getAsString()) : null;
            int paid = order == null ? bill.get("status").getAsInt() : order.get("xdaPreOrder").getAsInt() == 0 && order.get("processStatus").getAsInt() != 2 ? 1 : 0;
            JsonObject status = new JsonObject();
            status.add("billCode", bill.get("billCode"));
            status.addProperty("status", paid);
            status.addProperty("errorMsg", paid == 1 ? "" : "等待支付结果");
            return status;
        });
        // a pending pre-order paid again (from the orders tab) with a new bill, while its time lasts
        s.on("POST", XF + "preOrderGoPay", call -> {
            JsonObject bill = openBill(s, call);
            JsonObject order = OrderRoutes.byField(s, call, "orderId", call.str("orderId"));
            if (countdown(s, order) <= 0) throw new StubServer.Fail("O0007", "订单已超过支付时间");
            BigDecimal due = BigDecimal.valueOf(order.get("xfPayAmount").getAsDouble()).setScale(2, java.math.RoundingMode.HALF_UP);
            if (amount(call.str("payAmount")).compareTo(due) != 0) throw new StubServer.Fail("P0005", "支付金额不正确");
            return bindToOrder(s, bill, order, due, payType(s, call));
        });
        s.on("POST", ORDER + "cancelXdaPreOrder", call -> {
            JsonObject order = OrderRoutes.byField(s, call, "orderId", call.str("orderId"));
            if (countdown(s, order) <= 0 || order.get("processStatus").getAsInt() == 2) throw new StubServer.Fail("O0002", "当前状态不可以取消订单");
            String reason = null;
            for (JsonElement r : s.seed.getAsJsonObject("dictionaries").getAsJsonArray(OrderRoutes.CANCEL_REASONS)) {
                if (r.getAsJsonObject().get("dictionaryId").getAsString().equals(call.str("reasonOptionId"))) reason = r.getAsJsonObject().get("optionName").getAsString();
            }
            if (reason == null) throw new StubServer.Fail("O0003", "请选择取消原因");
            cancel(s, order, reason);
            return order.get("orderId").getAsString();
        });

        // the pre-order re-priced with the store's coupon (the cart's pre-order, ShopRoutes, prices the cart)
        StubServer.Route cartPreOrder = s.routes.get("POST " + ORDER + "preOrderV4");
        if (cartPreOrder == null) throw new IllegalStateException("ShopRoutes registers the cart's pre-order before PayRoutes");
        s.on("POST", ORDER + "preOrderV4", call -> {
            JsonObject account = call.account();
            BigDecimal sum = cartSum(s, call);
            // the app sends back the amount last quoted (after a coupon); the cart checks its own total
            if (account.has("quote") && call.str("orderAmount") != null && amount(call.str("orderAmount")).compareTo(new BigDecimal(account.get("quote").getAsString())) == 0) {
                call.obj().addProperty("orderAmount", sum.toPlainString());
            }
            JsonObject order = (JsonObject) cartPreOrder.handle(call);
            JsonObject coupon = chosenCoupon(s, call, true);
            BigDecimal reduce = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("reduceAmount").getAsString());
            BigDecimal paid = sum.subtract(reduce).setScale(2);
            order.addProperty("couponAvailableNumber", coupons(s, call, true).size());
            order.addProperty("couponSelectedNumber", coupon == null ? 0 : 1);
            order.addProperty("couponAmount", coupon == null ? "" : reduce.setScale(2).toPlainString());
            order.addProperty("couponUserId", coupon == null ? "-1" : coupon.get("couponUserId").getAsString());
            order.addProperty("discountTotal", new BigDecimal(order.get("discountTotal").getAsString()).add(reduce).setScale(2).toPlainString());
            order.addProperty("actuallyPaid", paid.toPlainString());
            order.add("payTypeList", validPayTypes(s));
            order.add("minRechargeMoney", s.seed.getAsJsonObject("pay").get("minRecharge"));
            for (JsonObject o : OrderRoutes.orders(s, call)) if (countdown(s, o) > 0) order.addProperty("xdaPreOrder", 1);
            account.addProperty("quote", paid.toPlainString());
            return order;
        });
        s.on("POST", ORDER + "xdaOrderCouponList", call -> {
            JsonObject chosen = chosenCoupon(s, call, false);
            JsonObject list = new JsonObject();
            JsonArray available = new JsonArray(), unavailable = new JsonArray();
            JsonObject best = null;
            for (JsonObject c : coupons(s, call, false)) {
                boolean usable = usable(s, call, c);
                JsonObject item = new JsonObject();
                for (String key : new String[]{"couponUserId", "couponName", "amountFull", "reduceAmount", "beginTime", "endTime"}) item.add(key, c.get(key));
                item.add("couponId", c.get("couponUserId"));
                item.addProperty("couponRuleType", "0");
                item.addProperty("couponDesc", "限指定商品使用");
                item.addProperty("selected", c == chosen ? 1 : 0);
                (usable ? available : unavailable).add(item);
                if (usable && (best == null || new BigDecimal(c.get("reduceAmount").getAsString()).compareTo(new BigDecimal(best.get("reduceAmount").getAsString())) > 0)) best = c;
            }
            list.add("availableCouponInfos", available);
            list.add("unavailableCouponInfos", unavailable);
            list.addProperty("recommendedCouponUserId", best == null ? "" : best.get("couponUserId").getAsString());
            return list;
        });
        // the items of the order being confirmed: the cart's lines at today's prices
        s.on("POST", ORDER + "preOrderViewCommodityListV4", call -> {
            JsonArray normal = new JsonArray();
            for (Map.Entry<String, Double> e : lines(s, call).entrySet()) {
                JsonObject c = s.commodity(e.getKey());
                JsonObject item = new JsonObject();
                for (String key : new String[]{"commodityName", "commoditySpec", "imageUrl", "commodityCode", "commodityUnitName", "isSpecialPrice"}) item.add(key, c.get(key));
                item.add("commodityId", c.get("commodityIdStr"));
                item.add("commodityIdStr", c.get("commodityIdStr"));
                item.addProperty("quantity", OrderRoutes.num(e.getValue()));
                item.addProperty("commodityPrice", OrderRoutes.money(ShopRoutes.price(c)));
                item.addProperty("specialPrice", OrderRoutes.money(ShopRoutes.price(c)));
                item.addProperty("originalPrice", OrderRoutes.money(c.get("commodityPrice").getAsDouble()));
                item.addProperty("realPrice", OrderRoutes.money(e.getValue() * ShopRoutes.price(c)));
                item.addProperty("salesBoxCapacity", 1);
                normal.add(item);
                JsonObject gift = ShopRoutes.giftRow(s, e.getKey(), e.getValue());
                if (gift != null) normal.add(gift);
            }
            return OrderRoutes.goodsList(s, normal);
        });
        // paying from the balance (or credit) with the store's pay password: the order is placed at once
        s.on("POST", ORDER + "creatOrderV4", call -> {
            JsonObject account = call.account();
            // the password comes RSA-encrypted for the real server's key: a store that has set its
            // pay password is let in with a well-formed ciphertext; one that has none is refused
            if (!account.has("payPassword") || !AccountRoutes.wellFormedCipher(call.str("payPassword"))) throw new StubServer.Fail("E0018", "支付密码错误");
            BigDecimal total = quote(s, call), balance = new BigDecimal(account.get("currentAmount").getAsString());
            if (balance.compareTo(total) < 0) throw new StubServer.Fail("E0019", "可用余额不足");
            place(s, call, total);
            account.addProperty("currentAmount", balance.subtract(total).setScale(2).toPlainString());
            JsonObject ok = new JsonObject();
            ok.addProperty("isSuccess", true);
            ok.addProperty("errorMsg", "");
            return ok;
        });
    }

    /**
     * Pays a bill, as the payment channel's notice would (a test's own call: nothing in the app or
     * the stand-ins pays). A recharge raises the store's balance.
     */
    public static synchronized void markBillPaid(StubServer s, String billCode) {
        JsonObject bill = s.bills.get(billCode);
        if (bill == null || bill.get("status").getAsInt() == 1) return;
        bill.addProperty("status", 1);
        if ("recharge".equals(bill.has("kind") ? bill.get("kind").getAsString() : null)) {
            JsonObject account = s.accounts.get(bill.get("loginId").getAsString());
            BigDecimal balance = new BigDecimal(account.get("currentAmount").getAsString());
            account.addProperty("currentAmount", balance.add(new BigDecimal(bill.get("payAmount").getAsString())).setScale(2).toPlainString());
        } else if (bill.has("orderId")) {
            // the pre-order is paid: it goes on as an ordinary order
            for (JsonObject o : s.orders.getOrDefault(bill.get("loginId").getAsString(), java.util.Collections.emptyList())) {
                if (o.get("orderId").equals(bill.get("orderId")) && o.get("processStatus").getAsInt() != 2) {
                    o.addProperty("xdaPreOrder", 0);
                    o.remove("payDeadline");
                }
            }
        }
    }

    /** Seconds left to pay a pending pre-order (0 for any other order); one whose time is up is cancelled. */
    static synchronized long countdown(StubServer s, JsonObject order) {
        if (order.get("xdaPreOrder").getAsInt() != 1 || !order.has("payDeadline") || order.get("processStatus").getAsInt() == 2) return 0;
        long left = Math.max(0, (order.get("payDeadline").getAsLong() - s.now()) / 1000);
        if (left == 0) cancel(s, order, "超时未支付");
        return left;
    }

    /** Cancels a pending pre-order: its balance part goes back to the store and its coupon is free again. */
    static void cancel(StubServer s, JsonObject order, String reason) {
        order.addProperty("processStatus", 2);
        order.addProperty("xdaPreOrder", 0);
        order.addProperty("cancelReason", reason);
        JsonObject account = s.accounts.get(order.get("loginId").getAsString());
        BigDecimal balance = new BigDecimal(account.get("currentAmount").getAsString());
        account.addProperty("currentAmount", balance.add(BigDecimal.valueOf(order.get("accountPayAmount").getAsDouble())).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        for (JsonElement c : s.seed.getAsJsonArray("coupons")) {
            if (order.get("orderId").equals(c.getAsJsonObject().get("usedBy"))) c.getAsJsonObject().remove("usedBy");
        }
    }

    static JsonObject bindToOrder(StubServer s, JsonObject bill, JsonObject order, BigDecimal due, int payType) {
        bill.addProperty("kind", "order");
        bill.add("orderId", order.get("orderId"));
        bill.addProperty("payAmount", due.setScale(2).toPlainString());
        return channel(s, bill, payType);
    }

    /** The cart lines that can be ordered (in stock and on sale); more than the stock is XW0001. */
    static Map<String, Double> lines(StubServer s, StubServer.Call call) {
        Map<String, Double> lines = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : HomeRoutes.cart(s, call).entrySet()) {
            JsonObject c = s.commodity(e.getKey());
            if (c.get("stock").getAsInt() <= 0 || c.get("appStatus").getAsInt() != 0) continue;
            if (e.getValue() > c.get("stock").getAsInt()) throw new StubServer.Fail("XW0001", "商品信息有变化");
            lines.put(e.getKey(), e.getValue());
        }
        return lines;
    }

    static BigDecimal cartSum(StubServer s, StubServer.Call call) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, Double> e : lines(s, call).entrySet()) {
            sum = sum.add(BigDecimal.valueOf(ShopRoutes.price(s.commodity(e.getKey()))).multiply(BigDecimal.valueOf(e.getValue())));
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** The store's unused coupons (only those the cart reaches when usable is set). */
    static List<JsonObject> coupons(StubServer s, StubServer.Call call, boolean usableOnly) {
        List<JsonObject> out = new ArrayList<>();
        String loginId = call.account().get("loginId").getAsString();
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("loginId").getAsString().equals(loginId) && !c.has("usedBy") && (!usableOnly || usable(s, call, c))) out.add(c);
        }
        return out;
    }

    /** A coupon is usable when the cart's lines among its commodities reach its threshold. */
    static boolean usable(StubServer s, StubServer.Call call, JsonObject coupon) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, Double> e : lines(s, call).entrySet()) {
            if (coupon.getAsJsonArray("commodityIds").contains(new com.google.gson.JsonPrimitive(e.getKey()))) {
                sum = sum.add(BigDecimal.valueOf(ShopRoutes.price(s.commodity(e.getKey()))).multiply(BigDecimal.valueOf(e.getValue())));
            }
        }
        return sum.compareTo(new BigDecimal(coupon.get("amountFull").getAsString())) >= 0;
    }

    /**
     * The coupon the request applies: couponUserId "-1" or none is no coupon, "" the recommended
     * (best usable) one when useCoupon is 1, otherwise that coupon, which must be usable.
     */
    static JsonObject chosenCoupon(StubServer s, StubServer.Call call, boolean check) {
        String id = call.str("couponUserId");
        if (id == null || id.equals("-1")) return null;
        List<JsonObject> usable = coupons(s, call, true);
        if (id.isEmpty()) {
            if (!"1".equals(call.str("useCoupon"))) return null;
            JsonObject best = null;
            for (JsonObject c : usable) {
                if (best == null || new BigDecimal(c.get("reduceAmount").getAsString()).compareTo(new BigDecimal(best.get("reduceAmount").getAsString())) > 0) best = c;
            }
            return best;
        }
        for (JsonObject c : usable) if (c.get("couponUserId").getAsString().equals(id)) return c;
        if (check) throw new StubServer.Fail("C0003", "优惠券不可用");
        return null;
    }

    /** The order's total (cart less coupon), which must be the amount the app shows. */
    static BigDecimal quote(StubServer s, StubServer.Call call) {
        if (lines(s, call).isEmpty()) throw new StubServer.Fail("XW0007", "购物车没有可结算的商品");
        JsonObject coupon = chosenCoupon(s, call, true);
        BigDecimal total = cartSum(s, call).subtract(coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("reduceAmount").getAsString()));
        if (amount(call.str("orderAmount")).compareTo(total) != 0) throw new StubServer.Fail("XW0007", "订单金额已变化，请返回购物车刷新");
        return total;
    }

    /** Places the order from the cart's lines (OrderRoutes.add), uses the coupon and empties those lines from the cart. */
    static JsonObject place(StubServer s, StubServer.Call call, BigDecimal total) {
        String loginId = call.account().get("loginId").getAsString();
        JsonObject coupon = chosenCoupon(s, call, true);
        Map<String, Double> lines = lines(s, call);
        JsonObject order = new JsonObject();
        JsonArray commodities = new JsonArray();
        for (Map.Entry<String, Double> e : lines.entrySet()) {
            JsonObject line = new JsonObject();
            line.addProperty("commodityId", e.getKey());
            line.addProperty("commodityNum", OrderRoutes.num(e.getValue()));
            commodities.add(line);
            // the gifts the line brings are kept after it at 0.00, marked as gifts
            JsonObject gift = ShopRoutes.giftRow(s, e.getKey(), e.getValue());
            if (gift != null) {
                JsonObject giftLine = new JsonObject();
                giftLine.add("commodityId", gift.get("commodityId"));
                giftLine.add("commodityNum", gift.get("quantity"));
                for (String k : new String[]{"commodityPrice", "originalPrice", "isSpecialPrice", "isGift"}) giftLine.add(k, gift.get(k));
                commodities.add(giftLine);
            }
        }
        order.add("commodities", commodities);
        order.addProperty("processStatus", 7);
        order.addProperty("orderTime", call.str("orderTime"));
        order.addProperty("orderCreateTime", java.time.LocalDateTime.now().format(StubServer.TIME));
        order.addProperty("deliveryTimeRange", call.headers.get("deliverytimerange"));
        order.addProperty("remark", call.str("remark") == null ? "" : call.str("remark"));
        if (coupon != null) order.addProperty("couponAmount", new BigDecimal(coupon.get("reduceAmount").getAsString()).doubleValue());
        OrderRoutes.add(s, loginId, order);
        if (coupon != null) coupon.add("usedBy", order.get("orderId"));
        HomeRoutes.cart(s, call).keySet().removeAll(lines.keySet());
        return order;
    }

    /** The pay methods open now. */
    static JsonArray validPayTypes(StubServer s) {
        JsonArray types = new JsonArray();
        for (JsonElement t : s.seed.getAsJsonObject("pay").getAsJsonArray("payTypes")) {
            if ("1".equals(t.getAsJsonObject().get("status").getAsString())) types.add(t.deepCopy());
        }
        return types;
    }

    /** The signed-in store's bill, or P0001. */
    static JsonObject bill(StubServer s, StubServer.Call call, String billCode) {
        JsonObject account = call.account();
        JsonObject bill = billCode == null ? null : s.bills.get(billCode);
        if (bill == null || !bill.get("loginId").equals(account.get("loginId"))) throw new StubServer.Fail("P0001", "账单不存在");
        return bill;
    }

    /** The request's bill, which must not be bound to a payment yet. */
    static JsonObject openBill(StubServer s, StubServer.Call call) {
        JsonObject bill = bill(s, call, call.str("billCode"));
        if (bill.has("kind")) throw new StubServer.Fail("P0002", "账单已使用");
        return bill;
    }

    static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP);
            if (amount.signum() > 0) return amount;
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new StubServer.Fail("P0005", "支付金额不正确");
    }

    /** The request's pay type, which must be one the store may use now. */
    static int payType(StubServer s, StubServer.Call call) {
        String type = call.str("payType");
        for (JsonElement t : s.seed.getAsJsonObject("pay").getAsJsonArray("payTypes")) {
            JsonObject method = t.getAsJsonObject();
            if (type != null && method.get("payType").getAsInt() == (int) Double.parseDouble(type) && "1".equals(method.get("status").getAsString())) {
                return method.get("payType").getAsInt();
            }
        }
        throw new StubServer.Fail("P0004", "支付方式不可用");
    }

    /** The pay info the app hands to the channel: UnionPay's tn, or ChinaUMS's Alipay/WeChat bill. */
    static JsonObject channel(StubServer s, JsonObject bill, int payType) {
        String code = bill.get("billCode").getAsString();
        bill.addProperty("payType", payType);
        JsonObject info = new JsonObject();
        info.addProperty("orderId", code);
        info.addProperty("billCode", code);
        info.add("payAmount", bill.get("payAmount"));
        info.add("originalAppId", s.seed.getAsJsonObject("pay").get("originalAppId"));
        info.addProperty("isSuccess", true);
        // The prepay id, nonce and tn are made up here from the bill code and a random number, and
        // no payment channel is asked for them, unlike a real pre-pay, whose tn or bill the
        // channel issues; such a bill is paid only by markBillPaid.
        JsonObject prePay = new JsonObject();
        prePay.addProperty("prepayid", "PP" + code);
        prePay.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
        prePay.addProperty("timestamp", String.valueOf(s.now() / 1000));
        if (payType == 5 || payType == -105) {
            JsonObject tn = new JsonObject();
            tn.addProperty("tn", "TN" + code);
            info.add("unionPayPrePayBill", tn);
        } else if (payType == 1) {
            info.add("alipayPrePayBill", prePay);
        } else if (payType == 2) {
            info.add("wechatPrePayBill", prePay);
        }
        return info;
    }
}
