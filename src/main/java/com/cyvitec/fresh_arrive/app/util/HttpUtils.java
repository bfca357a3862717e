/*
 * Sends a JSON string as a POST body with timestamp and signature headers and returns the reply as
 * text. postJson builds the connection and its headers, writes a body only when one is given, and
 * reads the reply only on status 200. stackTraceToString turns a caught exception into the text
 * that postJson returns in place of a body. Callers get "Timeout" on a socket timeout, a stack
 * trace on other failures, an empty string on a non-200 status, and otherwise the first line of
 * the body.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import timber.log.Timber;

public class HttpUtils {

    /**
     * Prefixed to each request's timestamp to form the string passed to SignUtils.sign.
     */
    private static final String KEY = "YOUR_SIGN_KEY";
    private static final int HTTP_OK = 200;

    /**
     * outtime is in milliseconds and serves as both the connect and the read timeout.
     */
    public static String postJson(String url, String param, int outtime) {
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        String line = "";
        try {
            URL requestUrl = new URL(url);
            conn = (HttpURLConnection) requestUrl.openConnection();
            // Both timeouts are in milliseconds, and a value of 0 means wait without limit.
            conn.setReadTimeout(outtime);//设置读取时间
            conn.setConnectTimeout(outtime);//设置连接超时
            //设置请求方式
            conn.setRequestMethod("POST");
            //允许向httpUrlConnection输出
            conn.setDoOutput(true);
            // 允许从httpUrlConnection读入
            conn.setDoInput(true);
            // 设置是否使用缓存
            conn.setUseCaches(false);
            //请求完成后关闭连接
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Charset", "UTF-8");
            //以json格式传递
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");

            // The millisecond timestamp goes into the signed string and is also sent in its own
            // header, so each call carries a signature tied to that moment.
            String timestamp = System.currentTimeMillis() + "";
            String check = SignUtils.sign(KEY + timestamp);
            conn.setRequestProperty("timestamp", "" + timestamp);
            conn.setRequestProperty("signature", check);

            // With a null or empty param no output stream is opened, so the request goes out
            // without a body when getResponseCode connects.
            if (param != null && !TextUtils.isEmpty(param)) {

                // getBytes() uses the platform default charset, which is UTF-8 on Android and
                // matches the declared Content-Type.
                byte[] bytes = param.getBytes();
                conn.setRequestProperty("Content-Length", String.valueOf(bytes.length));// 设置请求体的长度

                // Opening the output stream starts the connection, so every header must already be
                // set above this point.
                OutputStream out = conn.getOutputStream();
                // 刷新、关闭
                out.write(bytes);
                out.flush();
                out.close();
                String status = "doJsonPost: conn" + conn.getResponseCode();
            }
            // Any other status leaves line as "", which is what the caller receives.
            if (conn.getResponseCode() == HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Only the first line of the body is read; an empty body makes readLine return
                // null.
                line = reader.readLine();
            }
        } catch (Exception e) {
            String exceptionMessage = "MyOkhttpException" + e.getMessage();
            // Returning here still runs the finally block, so an open reader is closed.
            if (e instanceof SocketTimeoutException) {
                return "Timeout";
            } else {
                try {
                    // For any other exception the full stack trace becomes the return value and is
                    // logged below.
                    line = stackTraceToString(e);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    line = "";
                }
            }
            Timber.tag("doJsonPost-Error").e("" + line);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Prints the throwable's trace into an in-memory buffer and returns it as text in the default
     * charset; a null throwable gives null. Closing a ByteArrayOutputStream has no effect, so
     * toString still works after the close.
     */
    public static String stackTraceToString(Throwable e) throws IOException {
        String result = null;
        if (e != null) {
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            try {
                e.printStackTrace(new PrintStream(bytesOut));
            } finally {
                bytesOut.close();
            }
            result = bytesOut.toString();
        }
        return result;
    }
}
