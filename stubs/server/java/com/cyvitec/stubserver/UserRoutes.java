// Stand-in backend (see StubServer): the user tab's customer-service line, the store's recharge and
// consumption records, the store's coupons, reconciliation statements, FAQ, detection reports, messages and deregistration.
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/gateXdaApi/xdaCms/xdAppQaFront/customerService", call -> s.seed.get("serviceLine"));

        // the store's coupons by status: 0 not used and still valid, 1 used on an order, 2 expired
        s.on("POST", "/gateXdaApi/xdaCms/homeInfo/queryMtUserCouponList", call -> {
            String loginId = call.account().get("loginId").getAsString(), today = LocalDate.now().toString();
            List<JsonElement> coupons = new ArrayList<>();
            for (JsonElement c : s.seed.getAsJsonArray("coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                int status = coupon.has("usedBy") ? 1 : coupon.get("endTime").getAsString().compareTo(today) < 0 ? 2 : 0;
                if (!coupon.get("loginId").getAsString().equals(loginId) || !String.valueOf(status).equals(call.str("status"))) continue;
                JsonObject item = coupon.deepCopy();
                item.add("couponId", coupon.get("couponUserId"));
                item.addProperty("curShopCanUse", status == 0);
                coupons.add(item);
            }
            return call.page(coupons);
        });

        // recharge (billType 1) and consumption (2) records of the account's store in [beginTime, endTime]
        s.on("POST", "/gateXdaApi/store/orderBill/findOrderBillByParams", call -> {
            List<JsonElement> records = storeBills(s, call);
            Map<String, Object> bean = new HashMap<>();
            bean.put("list", call.page(records));
            bean.put("hasNextPage", call.hasNextPage);
            bean.put("total", records.size());
            return bean;
        });
        s.on("POST", "/gateXdaApi/store/orderBill/findOrderBillSumByParams", call -> {
            double in = 0, out = 0;
            List<JsonElement> records = storeBills(s, call);
            for (JsonElement r : records) {
                double amount = r.getAsJsonObject().get("amount").getAsDouble();
                if (r.getAsJsonObject().get("billType").getAsInt() == 1) in += amount;
                else out += amount;
            }
            Map<String, Object> sum = new HashMap<>();
            sum.put("storeId", call.str("storeId"));
            sum.put("arAmount", money(in));
            sum.put("paAmount", money(out));
            sum.put("billCount", records.size());
            return sum;
        });

        // the stores settled under the account's store, by name
        s.on("POST", "/gateXdaApi/store/storeSettlement/selectSettlementStoreByStoreId", call -> {
            String storeId = ownStore(call), key = call.str("storeName");
            List<JsonElement> stores = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("settlementStores")) {
                JsonObject st = e.getAsJsonObject();
                if (!st.get("settleStoreId").getAsString().equals(storeId)) continue;
                if (key != null && !key.isEmpty() && !st.get("storeName").getAsString().contains(key)) continue;
                JsonObject store = new JsonObject();
                store.add("id", st.get("id"));
                store.add("idStr", st.get("id"));
                store.add("storeCode", st.get("storeCode"));
                store.add("storeName", st.get("storeName"));
                store.addProperty("storeCodeAndName", st.get("storeCode").getAsString() + " " + st.get("storeName").getAsString());
                stores.add(store);
            }
            return call.page(stores);
        });
        // level 1: one statement per settled store (all, or those in storeIds) for the month calcDate
        s.on("POST", "/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillFirst", call -> {
            String storeId = ownStore(call);
            List<String> wanted = new ArrayList<>();
            if (call.obj().has("storeIds")) call.obj().getAsJsonArray("storeIds").forEach(e -> wanted.add(e.getAsString()));
            List<JsonElement> bills = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("statements")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject store = settledStore(s, storeId, st.get("storeId").getAsString());
                if (store == null || (!wanted.isEmpty() && !wanted.contains(st.get("storeId").getAsString()))) continue;
                if (!month(st).toString().equals(call.str("calcDate"))) continue;
                double[] total = totals(st.getAsJsonArray("days"));
                double discount = st.get("discountPrice").getAsDouble();
                JsonObject bill = new JsonObject();
                bill.add("uid", st.get("uid"));
                bill.add("storeId", st.get("storeId"));
                bill.add("storeCode", store.get("storeCode"));
                bill.add("storeName", store.get("storeName"));
                bill.addProperty("billDate", month(st).atDay(1) + "~" + month(st).atEndOfMonth());
                bill.addProperty("calcDate", month(st).toString());
                bill.addProperty("orderPrice", money(total[0]));
                bill.addProperty("complaintPrice", money(total[1]));
                bill.addProperty("discountPrice", money(discount));
                bill.addProperty("receivablePrice", money(total[0] - total[1] - discount));
                bill.add("electronicBillStatus", st.get("electronicBillStatus"));
                bills.add(bill);
            }
            return call.page(bills);
        });
        // level 2: the statement's order days
        s.on("POST", "/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillSecond", call -> {
            JsonObject st = statement(s, call, call.str("uid"));
            List<JsonElement> days = new ArrayList<>();
            for (JsonElement d : st.getAsJsonArray("days")) {
                JsonArray one = new JsonArray();
                one.add(d);
                double[] total = totals(one);
                JsonObject day = new JsonObject();
                day.addProperty("uid", st.get("uid").getAsString());
                day.addProperty("orderTime", month(st).atDay(d.getAsJsonObject().get("day").getAsInt()).toString());
                day.addProperty("orderPrice", money(total[0]));
                day.addProperty("complaintPrice", money(total[1]));
                days.add(day);
            }
            return call.page(days);
        });
        // level 3: the commodities of one order day
        s.on("POST", "/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillThird", call -> {
            JsonObject st = statement(s, call, call.str("uid"));
            List<JsonElement> lines = new ArrayList<>();
            for (JsonElement d : st.getAsJsonArray("days")) {
                String orderTime = month(st).atDay(d.getAsJsonObject().get("day").getAsInt()).toString();
                if (!orderTime.equals(call.str("orderTime"))) continue;
                for (JsonElement l : d.getAsJsonObject().getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject(), c = s.commodity(line.get("commodityId").getAsString());
                    JsonObject out = new JsonObject();
                    out.add("commodityId", line.get("commodityId"));
                    out.add("commodityCode", c.get("commodityCode"));
                    out.add("commodityName", c.get("commodityName"));
                    out.add("commoditySpec", c.get("commoditySpec"));
                    out.add("orderQuantity", line.get("orderQuantity"));
                    out.add("complaintQuantity", line.get("complaintQuantity"));
                    lines.add(out);
                }
            }
            return call.page(lines);
        });
        // the statement file, once the statement is signed electronically
        s.on("POST", "/gateXdaApi/settlementTb/settleBillXdBill/getPdfPath", call -> {
            JsonObject st = statement(s, call, call.str("uid"));
            if (st.get("electronicBillStatus").getAsInt() != 1) throw new StubServer.Fail("B0003", "账单文件尚未生成");
            double[] total = totals(st.getAsJsonArray("days"));
            double discount = st.get("discountPrice").getAsDouble();
            String path = "/statements/" + st.get("uid").getAsString() + ".pdf";
            s.uploads.put(path, OrderRoutes.pdf(List.of("Statement " + st.get("uid").getAsString() + "  " + month(st), "Orders " + money(total[0]),
                    "Complaints " + money(total[1]), "Discount " + money(discount), "Receivable " + money(total[0] - total[1] - discount))));
            Map<String, String> file = new HashMap<>();
            file.put("fileUrl", s.url() + path);
            return file;
        });

        s.on("GET", "/gateXdaApi/xdaCms/xdAppQaFront/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("problems")) {
                JsonObject p = new JsonObject();
                p.add("id", e.getAsJsonObject().get("id"));
                p.add("title", e.getAsJsonObject().get("title"));
                list.add(p);
            }
            return list;
        });
        s.on("GET", "/gateXdaApi/xdaCms/xdAppQaFront/detail", call -> {
            for (JsonElement e : s.seed.getAsJsonArray("problems")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.str("id"))) return e;
            }
            throw new StubServer.Fail("Q0001", "问题不存在");
        });
        s.on("POST", "/gateXdaApi/xdaCms/xdaCheckReport/queryMyCheckReport", call -> {
            call.account();
            List<JsonElement> reports = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("checkReports")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("reportTime", s.started.toLocalDate().minusDays(r.remove("daysAgo").getAsInt()).toString());
                // the report file is served by the stand-in; its size is the one the seed gives
                String path = r.remove("path").getAsString();
                s.uploads.put(path, OrderRoutes.pdf(List.of("Detection report " + r.get("id").getAsString(), "Date " + r.get("reportTime").getAsString())));
                r.addProperty("fileUrl", s.url() + path);
                reports.add(r);
            }
            return call.page(reports);
        });

        // the account's messages, newest first; msgId is the message's place in the store (from 1)
        s.on("POST", "/gateXdaApi/msg/queryXdaAppMessageList", call -> {
            String loginId = call.account().get("loginId").getAsString();
            JsonArray all = s.seed.getAsJsonArray("messages");
            List<JsonElement> list = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (!m.get("loginId").getAsString().equals(loginId)) continue;
                JsonObject news = new JsonObject();
                news.addProperty("msgId", i + 1);
                news.add("title", m.get("msgTitle"));
                news.add("content", m.get("content"));
                news.addProperty("createTime", s.seededTime(-m.get("daysAgo").getAsInt(), m.get("time").getAsString()));
                news.add("typeId", m.get("typeId"));
                news.addProperty("status", m.get("readStatus").getAsInt() == 1 ? 1 : 2);
                list.add(news);
            }
            list.sort((a, b) -> b.getAsJsonObject().get("createTime").getAsString().compareTo(a.getAsJsonObject().get("createTime").getAsString()));
            return call.page(list);
        });
        s.on("POST", "/gateXdaApi/msg/updateXdaAppMessageReadStatus", call -> {
            String loginId = call.account().get("loginId").getAsString();
            JsonArray all = s.seed.getAsJsonArray("messages");
            int i = call.str("msgId") == null || !call.str("msgId").matches("\\d+") ? 0 : Integer.parseInt(call.str("msgId"));
            if (i < 1 || i > all.size() || !all.get(i - 1).getAsJsonObject().get("loginId").getAsString().equals(loginId)) {
                throw new StubServer.Fail("M0001", "消息不存在");
            }
            all.get(i - 1).getAsJsonObject().addProperty("readStatus", 1);
            return null;
        });

        // the signed-in account is closed: its session ends and it can no longer log in
        s.on("POST", "/v1/m/pda/appUser/deregister", call -> {
            JsonObject account = call.account();
            s.accounts.remove(account.get("loginId").getAsString());
            s.carts.remove(account.get("loginId").getAsString());
            call.session.loginId = null;
            return s.seed.get("deregister");
        });
    }

    /** The storeId asked for, which must be the signed-in account's store. */
    static String ownStore(StubServer.Call call) {
        String storeId = call.account().get("storeId").getAsString();
        if (!storeId.equals(call.str("storeId"))) throw new StubServer.Fail("B0001", "无权查看该门店账单");
        return storeId;
    }

    static List<JsonElement> storeBills(StubServer s, StubServer.Call call) {
        String storeId = ownStore(call);
        int type = call.str("billType") == null ? 0 : (int) Double.parseDouble(call.str("billType"));
        LocalDate begin = LocalDate.parse(call.str("beginTime")), end = LocalDate.parse(call.str("endTime"));
        double balance = call.account().get("currentAmount").getAsDouble();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("storeBills")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (!r.get("storeId").getAsString().equals(storeId)) continue;
            r.addProperty("createTime", s.seededTime(-r.remove("daysAgo").getAsInt(), r.remove("time").getAsString()));
            all.add(r);
        }
        all.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : all) {
            // the balance after each record, walking back from the store's current balance
            r.addProperty("storeBalance", money(balance));
            double amount = r.get("amount").getAsDouble();
            balance += r.get("billType").getAsInt() == 1 ? -amount : amount;
            LocalDate day = LocalDate.parse(r.get("createTime").getAsString().substring(0, 10));
            if (day.isBefore(begin) || day.isAfter(end) || (type != 0 && r.get("billType").getAsInt() != type)) continue;
            out.add(r);
        }
        return out;
    }

    static JsonObject settledStore(StubServer s, String settleStoreId, String storeId) {
        for (JsonElement e : s.seed.getAsJsonArray("settlementStores")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("settleStoreId").getAsString().equals(settleStoreId) && st.get("id").getAsString().equals(storeId)) return st;
        }
        return null;
    }

    /** The statement uid of a store settled under the signed-in account's store. */
    static JsonObject statement(StubServer s, StubServer.Call call, String uid) {
        String storeId = call.account().get("storeId").getAsString();
        for (JsonElement e : s.seed.getAsJsonArray("statements")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("uid").getAsString().equals(uid) && settledStore(s, storeId, st.get("storeId").getAsString()) != null) return st;
        }
        throw new StubServer.Fail("B0002", "账单不存在");
    }

    static YearMonth month(JsonObject statement) {
        return YearMonth.now().minusMonths(statement.get("monthsAgo").getAsInt());
    }

    /** Order and complaint amounts of the days' lines. */
    static double[] totals(JsonArray days) {
        double[] total = new double[2];
        for (JsonElement d : days) {
            for (JsonElement l : d.getAsJsonObject().getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                total[0] += line.get("price").getAsDouble() * line.get("orderQuantity").getAsDouble();
                total[1] += line.get("price").getAsDouble() * line.get("complaintQuantity").getAsDouble();
            }
        }
        return total;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
