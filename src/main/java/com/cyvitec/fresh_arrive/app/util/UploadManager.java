package com.cyvitec.fresh_arrive.app.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file as a multipart POST and reports to the listener. upload() blocks, so callers
 * run it off the main thread; the listener set at the time of each step is called on that thread.
 */
public class UploadManager {
    /**
     * Created lazily and shared, so a listener or timeout set by one caller applies to every later
     * upload by any caller.
     */
    private static UploadManager instance;
    /**
     * Milliseconds: 10 * 1000 is 10 seconds. Both timeouts are read on each upload(), so a setter
     * affects only uploads started after it.
     */
    private int connectTimeout = 10 * 1000;
    private int readTimeout = 10 * 1000;
    private UploadProcessListener listener;

    public interface UploadProcessListener {
        /** Before sending, with the file size in bytes. */
        void onStart(int fileSize);

        /** When the file has been sent, with the bytes sent. */
        void onProgress(int uploaded);

        /** With the HTTP code and the reply body (-1 and "" when the request failed). */
        void onResult(int code, String response);
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * OkHttp treats 0 as no timeout and rejects a negative value when upload() builds its client.
     * setReadTimeout follows the same rules.
     */
    public void setConnectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        this.readTimeout = millis;
    }

    public void setOnUploadProcessListener(UploadProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Posts filePath as the part named fileKey, plus the params as text parts, to url.
     */
    public void upload(String filePath, String fileKey, String url, Map<String, String> params) {
        // A missing file reports length 0 here. Its IOException comes only when the body is sent,
        // and ends as onResult(-1, "").
        File file = new File(filePath);
        if (listener != null) {
            // The int cast keeps the low 32 bits, so sizes above Integer.MAX_VALUE wrap.
            listener.onStart((int) file.length());
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        // These stay -1 and "" when the call throws. A non-2xx reply still reaches onResult with
        // its own code.
        int code = -1;
        String response = "";
        // try-with-resources closes the response after string() has read the whole body into
        // memory.
        try (Response r = client.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            code = r.code();
            response = r.body() == null ? "" : r.body().string();
            if (listener != null) {
                // Reached only after a reply has been read, with the full file size, and never
                // during sending.
                listener.onProgress((int) file.length());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onResult(code, response);
        }
    }
}
