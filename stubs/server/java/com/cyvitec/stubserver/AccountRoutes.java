// Stand-in backend (see StubServer): SMS codes, log in and out, registration, the store profile,
// passwords and the account's info.
package com.cyvitec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    /** The review codes that keep an account out, as the app tells them apart. */
    static final String[] REVIEW_CODES = {"E0020", "E0021", "E0023"};

    static void register(StubServer s) {
        s.on("GET", "/gateXdaApi/common/verificationCode/sendCodeX", call -> {
            String phone = call.str("telephone"), codeEnum = call.str("codeEnum");
            if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail("E0001", "手机号格式不正确");
            String code = s.newSmsCode();
            s.smsCodes.put(phone + "/" + codeEnum, code);
            System.out.println("[stub server] SMS to " + phone + " (" + codeEnum + "): " + code);
            Map<String, String> sent = new HashMap<>();
            sent.put("phone", phone);
            sent.put("code", codeEnum);
            return sent;
        });
        s.on("GET", "/gateXdaApi/common/verificationCode/verifyCode", call -> {
            String sent = s.smsCodes.get(call.str("telephone") + "/" + call.str("codeEnum"));
            return sent != null && sent.equals(call.str("code"));
        });
        s.on("POST", "/gateXdaApi/store/user/login", call -> {
            String loginId = call.str("loginId"), password = call.str("password");
            JsonObject account = find(s, loginId);
            if ("1".equals(call.str("loginType"))) {
                checkCode(s, loginId, "XDA_LOGIN_CODE", password, true);
                if (account == null) throw new StubServer.Fail("E0010", "该手机号未注册");
            } else if (account == null || !account.has("password") || !wellFormedCipher(password)) {
                // the password comes RSA-encrypted for the real server's private key: known accounts
                // with a well-formed ciphertext are let in
                throw new StubServer.Fail("E0011", "账号或密码错误");
            }
            String review = account.has("reviewCode") ? account.get("reviewCode").getAsString() : null;
            if (review != null) throw new StubServer.Fail(review, "账号审核中");
            call.session.loginId = account.get("loginId").getAsString();
            return user(account);
        });
        s.on("GET", "/gateXdaApi/store/user/logout", call -> {
            call.account();
            call.session.loginId = null;
            return "true";
        });
        s.on("POST", "/gateXdaApi/store/user/register", call -> {
            String phone = call.str("phone");
            Map<String, Object> bean = new HashMap<>();
            try {
                checkCode(s, phone, "XDA_REGIST_CODE", call.str("code"), false);
                if (find(s, phone) != null) throw new StubServer.Fail("E0012", "该手机号已注册");
                bean.put("success", true);
            } catch (StubServer.Fail f) {
                bean.put("success", false);
                bean.put("msg", f.getMessage());
            }
            return bean;
        });
        s.on("GET", "/gateXdaApi/store/user/isRequiredInviteCodeV2", call -> s.seed.get("required"));
        s.on("GET", "/gateXdaApi/store/user/querySubDictionaryByParentOptionCode", call -> s.seed.get("arrivalTimes"));
        s.onPrefix("GET", "/gateXdaApi/common/area/listRegionLinkage/", call -> {
            JsonObject region = findRegion(s.seed.getAsJsonArray("regions"), call.str("pathRest"));
            if (region == null) throw new StubServer.Fail("E0013", "地区不存在");
            return region;
        });
        // a store photo or licence: kept in memory, answered as {success, data:{relativeUrl, visitUrl}}
        s.on("POST", "/gateXdaApi/xsUpload/restUpload", call -> {
            String type = call.headers.getOrDefault("content-type", "");
            if (!type.startsWith("multipart/form-data") || call.raw.length == 0) return new StubServer.Raw(false, null);
            String path = "/upload/" + s.uploads.size() + ".jpg";
            s.uploads.put(path, call.raw);
            JsonObject data = new JsonObject();
            data.addProperty("relativeUrl", path);
            data.addProperty("visitUrl", s.url() + path);
            return new StubServer.Raw(true, data);
        });
        // the new store's profile: the account is created and waits for review
        s.on("POST", "/gateXdaApi/store/user/completeMaterialV1", call -> {
            JsonObject info = call.obj();
            String phone = call.str("phone");
            checkCode(s, phone, "XDA_REGIST_CODE", call.str("code"), true);
            if (find(s, phone) != null) throw new StubServer.Fail("E0012", "该手机号已注册");
            JsonArray required = s.seed.getAsJsonArray("requiredProfileFields");
            for (JsonElement field : required) {
                String name = field.getAsString();
                if (!info.has(name) || info.get(name).isJsonNull() || info.get(name).getAsString().isEmpty()) {
                    throw new StubServer.Fail("E0014", "资料不完整: " + name);
                }
            }
            JsonObject account = info.deepCopy();
            account.remove("code");
            account.addProperty("loginId", phone);
            account.addProperty("userName", info.get("storeName").getAsString());
            account.addProperty("storeId", String.valueOf(9000 + s.accounts.size()));
            account.addProperty("storeCode", "S" + (9000 + s.accounts.size()));
            account.addProperty("reviewCode", "E0021");
            s.accounts.put(phone, account);
            return "提交成功";
        });
        // a new login or pay password after the code sent for it was checked
        s.on("POST", "/gateXdaApi/store/user/setUserPwd", call -> {
            String phone = call.str("userName");
            JsonObject account = find(s, phone);
            // loginType 3 sets the pay password, any other the login password
            boolean pay = "3".equals(call.str("loginType"));
            checkCode(s, phone, pay ? "XDA_PAY_PASSWORD_CODE" : "XDA_PASSWORD_CODE", call.str("code"), true);
            if (account == null) throw new StubServer.Fail("E0010", "该手机号未注册");
            if (!wellFormedCipher(call.str("password"))) throw new StubServer.Fail("E0015", "密码格式不正确");
            // Only a flag is stored, never the password itself, so afterwards any well-formed
            // ciphertext logs this account in, not just the one set here.
            account.addProperty(pay ? "payPassword" : "password", true);
            Map<String, String> ok = new HashMap<>();
            ok.put("success", "true");
            ok.put("msg", "密码设置成功");
            return ok;
        });
        s.on("GET", "/gateXdaApi/store/user/queryUserInfo", call -> {
            JsonObject account = call.account();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"storeId", "storeCode", "storeName", "userName", "storeAddress", "contacts",
                    "deliveryTime", "currentAmount", "creditDeposit", "storePhotosUrl", "businessLicenseUrl", "storeType",
                    "collectStatus", "storeCodeAddress"}) {
                if (account.has(key)) info.add(key, account.get(key));
            }
            info.addProperty("hasPayPassword", account.has("payPassword"));
            return info;
        });
    }

    static JsonObject findRegion(JsonArray regions, String id) {
        if (regions == null) return null;
        for (JsonElement r : regions) {
            JsonObject region = r.getAsJsonObject();
            if (region.get("id").getAsString().equals(id)) return region;
            JsonObject found = findRegion(region.getAsJsonArray("child"), id);
            if (found != null) return found;
        }
        return null;
    }

    static JsonObject find(StubServer s, String loginId) {
        if (loginId == null) return null;
        for (JsonObject a : s.accounts.values()) {
            if (loginId.equals(a.get("loginId").getAsString()) || (a.has("phone") && loginId.equals(a.get("phone").getAsString()))) {
                return a;
            }
        }
        return null;
    }

    /** The code last sent to phone for codeEnum must match; a used code is spent when consume is set. */
    static void checkCode(StubServer s, String phone, String codeEnum, String code, boolean consume) {
        String sent = s.smsCodes.get(phone + "/" + codeEnum);
        if (sent == null || !sent.equals(code)) throw new StubServer.Fail("E0002", "验证码错误");
        if (consume) s.smsCodes.remove(phone + "/" + codeEnum);
    }

    /**
     * Only the decoded length of the Base64 text is checked against 128 bytes, the size of a
     * 1024-bit RSA ciphertext; nothing is decrypted, so any text of that size passes.
     */
    static boolean wellFormedCipher(String password) {
        try {
            return password != null && Base64.getMimeDecoder().decode(password).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The account as the app's User: everything but what only the server keeps. */
    static JsonObject user(JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("payPassword");
        user.remove("cart");
        user.remove("reviewCode");
        return user;
    }
}
