// Stand-in backend (see StubServer): the jobs beside the screens — the server time the device clock
// check asks for, the app's newest version, the H5 pages that ads open, and the ads in the home feed.
package com.cyvitec.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlatformRoutes {
    private PlatformRoutes() {
    }

    static void register(StubServer s) {
        // the time host of the device clock check (com.example.checktimeutil): plain JSON {now}
        StubServer.Route serverInfo = call -> new StubServer.Page("application/json", "{\"now\":" + s.now() + "}");
        s.on("GET", "/serverInfo", serverInfo);
        s.open.add(serverInfo);

        // the newest published version of the app (MainActivity's update check)
        s.on("GET", "/gateXdaApi/common/appVersion/xda/full/update", call -> {
            JsonObject v = s.seed.getAsJsonObject("appVersion");
            Map<String, Object> version = new HashMap<>();
            version.put("versionCode", v.get("versionCode").getAsString());
            version.put("versionName", v.get("versionName").getAsString());
            version.put("logMsg", v.get("logMsg").getAsString());
            version.put("isMustUpdate", v.get("isMustUpdate").getAsString());
            version.put("url", s.url() + v.get("apk").getAsString());
            version.put("appType", "android");
            return version;
        });

        // the H5 pages the ads open; "promotion" lists the commodities on promotion, each with the
        // bridge calls its script makes (open the commodity, add it to the cart)
        StubServer.Route page = call -> {
            if (!"promotion".equals(call.query.get("pathRest"))) throw new StubServer.Fail("H0001", "页面不存在");
            StubServer.Session session = s.session(call.str("token") == null ? "" : call.str("token"));
            StringBuilder html = new StringBuilder("<html><head><title>特价专场</title></head><body>"
                    + "<script>mobile.setNavigationTitle(document.title)</script>");
            if (session != null && session.loginId != null) {
                html.append("<p>").append(s.accounts.get(session.loginId).get("storeName").getAsString()).append("</p>");
            }
            for (JsonElement e : s.seed.getAsJsonArray("commodities")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("isPromotion") || c.get("isPromotion").getAsInt() != 1) continue;
                JsonObject item = new JsonObject();
                item.add("commodityIdStr", c.get("commodityIdStr"));
                item.add("commodityAppName", c.get("commodityName"));
                item.add("commoditySpec", c.get("commoditySpec"));
                item.add("commodityPrice", c.get("commodityPrice"));
                item.add("specialPrice", c.get("specialPrice"));
                item.addProperty("promation", 1);
                item.addProperty("salesBoxCapacity", 1);
                String id = c.get("commodityIdStr").getAsString();
                html.append("<div onclick=\"mobile.toCommodityPage('").append(id).append("')\" data-item='").append(item)
                        .append("'>").append(c.get("commodityName").getAsString()).append(' ').append(c.get("commoditySpec").getAsString())
                        .append(" ¥").append(c.get("specialPrice").getAsString())
                        .append("<button onclick=\"event.stopPropagation();mobile.addShoppingCart(this.parentNode.dataset.item)\">加入购物车</button></div>");
            }
            return new StubServer.Page("text/html", html.append("</body></html>").toString());
        };
        s.onPrefix("GET", "/h5/", page);
        s.open.add(page);
    }

    /** The ads of the home feed (seed "ads"), their pages on this server. */
    static List<JsonElement> ads(StubServer s) {
        List<JsonElement> ads = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("targetTypeUrl", s.url() + ad.get("targetTypeUrl").getAsString());
            ads.add(ad);
        }
        return ads;
    }

    /** Publishes a new version of the app (what the backend's admin would do). */
    public static void publishVersion(StubServer s, int versionCode, String versionName, String logMsg) {
        JsonObject v = s.seed.getAsJsonObject("appVersion");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("logMsg", logMsg);
    }
}
