/*
 * Stores search terms in the search_history preferences file, each keyed by the time it was saved,
 * and returns the newest first up to a limit. Saving a term removes earlier entries with the same
 * text, so each term appears once, at its latest time. One instance serves the whole process.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvitec.fresh_arrive.mvp.model.StringPair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class SharedPrefsSearchHistory extends SearchHistoryStore {
    private Context context;
    private static SharedPrefsSearchHistory instance;
    /**
     * Fixed-width 14-digit timestamps sort as strings in time order, which list relies on. Two
     * saves in the same second share a key, and the later one overwrites the earlier.
     */
    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private int limit = 5;
    private SharedPrefsSearchHistory(Context context, int limit) {
        // Keeps the application context so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.limit = limit;
    }

    public static synchronized SharedPrefsSearchHistory getInstance(Context context, int limit) {
        // The limit from the first call is kept; later calls with another limit get the same
        // instance unchanged.
        if (instance == null) {
            synchronized (SharedPrefsSearchHistory.class) {
                if (instance == null) {
                    instance = new SharedPrefsSearchHistory(context, limit);
                }
            }
        }
        return instance;
    }
    @Override
    public void clear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void save(String msg) {
        Map<String, ?> data = getHistory();
        //移除重复的历史数据
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            // Every entry whose value equals msg is removed, each with its own synchronous commit,
            // before the new entry is written.
            if (msg.equals(entry.getValue())) {
                remove(entry.getKey());
            }
        }
        //添加新搜索数据
        put(currentTimestamp(),msg);
    }

    @Override
    public ArrayList<StringPair> list() {
         getHistory();
        ArrayList<StringPair> list = new ArrayList<>();
        Map<String, ?> data = getHistory();
        Object[] timestamps = data.keySet().toArray();
        //按时间戳排序, 最新的排在最后
        Arrays.sort(timestamps);

        // Example: limit 5 with 7 stored keys t0 to t6, sorted ascending, reads indexes 6, 5, 4, 3
        // and 2. The list is newest first and leaves out t0 and t1. An empty file gives an empty
        // list.
        int displayCount = timestamps.length > limit ? limit :timestamps.length;

        for (int i = 1; i <= displayCount;i++) {
            int index = timestamps.length - i;
            StringPair m = new StringPair((String)timestamps[index],(String)data.get(timestamps[index]));
            list.add(m);
        }
        return list;
    }

    public String currentTimestamp() {
        return timestampFormat.format(new Date());
    }

    public Map<String,?> getHistory() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history",
                Context.MODE_PRIVATE);

        return sharedPreferences.getAll();
    }

    public void put(String timestamp,String msg){
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(timestamp,msg);
        // commit writes synchronously, so the entry is stored before list is next called.
        editor.commit();
    }

    public void remove(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

}
