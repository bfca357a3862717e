/*
 * Turns any Throwable from a network call into a ParseErrorThrowableEntity that holds a code and a
 * message. Each recognized exception type is first mapped to a small JSON string with "code" and
 * "msg" keys, built by buildErrorJson. For ApiResultException the string is the server result
 * serialized by Gson instead. parseError then parses that JSON back to fill the entity. A
 * CompositeException is scanned entry by entry with nullableErrorMessage, which returns null for
 * unknown types so the scan can go on; a single exception goes through errorMessage, which falls
 * back to its raw message.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.net.ParseException;

import com.cyvitec.fresh_arrive.app.ApiResultException;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiErrorParser {
    private static final String PARSE_ERROR = "J1001";

    /**
     * The caller must pass an HttpException, or the cast throws. Statuses 500, 404, 403 and 307
     * keep their number as the code and get a fixed message. Any other status, for example 502,
     * becomes code "999".
     */
    private static String httpErrorMessage(Throwable e) {
        String errorMessage;
        HttpException httpException = (HttpException) e;
        if (httpException.code() == 500) {
            errorMessage = buildErrorJson("500", "服务器发生错误");
        } else if (httpException.code() == 404) {
            errorMessage = buildErrorJson("404", "请求地址不存在");
        } else if (httpException.code() == 403) {
            errorMessage = buildErrorJson("403", "请求被服务器拒绝");
        } else if (httpException.code() == 307) {
            errorMessage = buildErrorJson("307", "请求被重定向到其他页面");
        } else {
            errorMessage = buildErrorJson("999", "连接异常");
        }
        return errorMessage;
    }

    /**
     * Unknown host, refused connection and timeout all share code "WL1001". An unmatched type
     * returns e.getMessage() unchanged, which may be null or plain text rather than JSON;
     * parseError handles both cases.
     */
    private static String errorMessage(Throwable e) {
        String errorMessage;
        if (e instanceof UnknownHostException) {
            errorMessage = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof ConnectException) {
            errorMessage = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof HttpException) {
            errorMessage = httpErrorMessage(e);
        } else if (e instanceof com.google.gson.JsonParseException ||
                e instanceof ParseException ||
                e instanceof JSONException ||
                e instanceof com.google.gson.JsonIOException) { //解析异常
            errorMessage = buildErrorJson(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof ApiResultException) { //服务器返回的错误
            ApiResultException exception = (ApiResultException) e;
            // The result object is serialized as is, so its JSON must carry "code" and "msg"
            // fields for parseError to read them into the entity.
            errorMessage = new com.google.gson.Gson().toJson(exception.getResult());
        } else {
            errorMessage = e.getMessage();
        }
        return errorMessage;
    }

    /**
     * Same mapping as errorMessage but without the final fallback branch, so null means "not
     * recognized" to the composite scan in parseError.
     */
    private static String nullableErrorMessage(Throwable e) {
        String errorMessage = null;
        if (e instanceof UnknownHostException) {
            errorMessage = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof ConnectException) {
            errorMessage = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof HttpException) {
            errorMessage = httpErrorMessage(e);
        } else if (e instanceof com.google.gson.JsonParseException ||
                e instanceof ParseException ||
                e instanceof JSONException ||
                e instanceof com.google.gson.JsonIOException) { //解析异常
            errorMessage = buildErrorJson(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof ApiResultException) { //服务器返回的错误
            ApiResultException exception = (ApiResultException) e;
            errorMessage = new com.google.gson.Gson().toJson(exception.getResult());
        }
        return errorMessage;

    }

    /**
     * Produces compact JSON text such as {"code":"404","msg":"..."}. With literal keys and string
     * values, put is not expected to throw here.
     */
    public static String buildErrorJson(String code, String msg) {
        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("code", code);
            rootObject.put("msg", msg);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return rootObject.toString();
    }

    /**
     * Always returns a new entity; its code is set only when the chosen message parses as JSON
     * with a "code" string.
     */
    public static ParseErrorThrowableEntity parseError(Throwable e) {
        String errorMessage;
        // Scans the composite's entries in order and skips io.rx_cache2.RxCacheException entries. An
        // IllegalStateException's raw message ends the scan; otherwise the first recognized entry
        // wins.
        if (e instanceof CompositeException) {
            List<Throwable> throwableList = ((CompositeException) e).getExceptions();
            errorMessage = null;
            for (int i = 0; i < throwableList.size(); i++) {
                if (!(throwableList.get(i) instanceof io.rx_cache2.RxCacheException)) {
                    if (throwableList.get(i) instanceof IllegalStateException) {
                        errorMessage = throwableList.get(i).getMessage();
                        break;
                    }
                    errorMessage = nullableErrorMessage(throwableList.get(i));
                    if (errorMessage != null) {
                        break;
                    }
                }
            }
        } else {
            errorMessage = errorMessage(e);
        }

        // Reached when no composite entry was recognized, so the composite's own message is used,
        // or when a single exception's raw message was itself null.
        if (errorMessage == null) {
            errorMessage = e.getMessage();
        }

        ParseErrorThrowableEntity entity = new ParseErrorThrowableEntity();

        if (errorMessage != null) {
            try {
                // For example, {"code":"404","msg":"..."} sets code "404" and its msg. A
                // plain-text message, such as a raw IllegalStateException text, fails to parse;
                // the catch then stores the outer throwable's message, which for a composite is
                // the composite's text. If "code" is present but "msg" is missing, the code stays
                // set and msg falls back the same way.
                JSONObject jsonObject = new JSONObject(errorMessage);
                entity.setCode(jsonObject.getString("code"));
                entity.setMsg(jsonObject.getString("msg"));
            } catch (JSONException e1) {
                e1.printStackTrace();
                entity.setMsg(e.getMessage());
            }
        } else {
            entity.setMsg(e.getMessage());
        }

        return entity;
    }
}
