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

public final class PayRoutes {
    private static final String RECHARGE = "/gateXdaApi/order/recharge/";
    private static final String XF = "/gateXdaApi/order/xfOrder/api/";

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
            JsonArray types = new JsonArray();
            for (JsonElement t : pay.getAsJsonArray("payTypes")) {
                if ("1".equals(t.getAsJsonObject().get("status").getAsString())) types.add(t);
            }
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
        // an order paid online: the order's values are kept with the bill until it is paid
        s.on("POST", XF + "createXfOrder", call -> {
            JsonObject bill = openBill(s, call);
            bill.addProperty("kind", "order");
            bill.addProperty("payAmount", amount(call.str("payAmount")).toPlainString());
            bill.add("order", call.obj().deepCopy());
            return channel(s, bill, payType(s, call));
        });
        s.on("POST", XF + "selectXfOrderStatus", call -> {
            JsonObject bill = bill(s, call, call.str("billCode"));
            JsonObject status = new JsonObject();
            status.add("billCode", bill.get("billCode"));
            status.add("status", bill.get("status"));
            status.addProperty("errorMsg", bill.get("status").getAsInt() == 1 ? "" : "等待支付结果");
            return status;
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
        }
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
