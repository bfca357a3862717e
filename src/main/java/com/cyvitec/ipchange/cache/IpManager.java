/*
 * Keeps a history of server addresses in shared preferences, capped at ten by saveEntry and stored
 * as one JSON array string with head, ip, port and isChecked per object. Callers save a new
 * address with saveEntry, which removes any stored entry sharing its key, cuts the list, clears
 * every check mark and inserts the entry at the front as checked. Reads go through loadEntries,
 * and getCheckedAddress builds the active address text from the checked entry.
 */
package com.cyvitec.ipchange.cache;

import android.content.Context;
import android.text.TextUtils;

import com.cyvitec.ipchange.model.AddressConfig;
import com.cyvitec.fresh_arrive.cache.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IpManager {

    /**
     * Scans in list order and returns the first entry marked checked, or null when there is no
     * stored list, the list is empty or nothing is checked.
     */
    public static AddressConfig getCheckedEntry(Context context) {
        List<AddressConfig> entries = loadEntries(context);
        if (entries == null || entries.size() <= 0) {
            return null;
        }
        for (AddressConfig entry : entries) {
            if (entry.isChecked()) {
                return entry;
            }
        }
        return null;
    }

    public static String getCheckedAddress(Context context) {
        AddressConfig addressConfig = getCheckedEntry(context);
        return addressConfig!=null ? addressConfig.getHead()+addressConfig.getIp()+(TextUtils.isEmpty(addressConfig.getPort())?"":":"+addressConfig.getPort()) : null;
    }

    public static List<AddressConfig> loadEntries(Context context) {
        List<AddressConfig> entries = null;
        // Without the key the method returns null rather than an empty list, and saveEntry turns
        // that into a new list.
        if (SharedPrefsUtil.contains2(context, "IpManager.ip")) {
            String json = SharedPrefsUtil.getString2(context, "IpManager.ip", null);
            try {
                JSONArray jsonArray = new JSONArray(json);
                entries = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AddressConfig entry = new AddressConfig();
                    if (jsonObject.has("head")) {
                        entry.setHead(jsonObject.getString("head"));
                    }
                    if (jsonObject.has("ip")) {
                        entry.setIp(jsonObject.getString("ip"));
                    }
                    if (jsonObject.has("port")) {
                        entry.setPort(jsonObject.getString("port"));
                    }
                    // A missing isChecked field leaves the entry's check state as the new
                    // AddressConfig sets it.
                    if (jsonObject.has("isChecked")) {
                        entry.setChecked(jsonObject.getBoolean("isChecked"));
                    }
                    entries.add(entry);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    public static void saveEntry(Context context, AddressConfig entry) {
        if (entry == null) {
            return;
        }
        if (entry.getKey() != null) {
            removeEntry(context, entry.getKey());
        }
        List<AddressConfig> entries = loadEntries(context);
        if (entries == null) {
            entries = new ArrayList<>();
        }
        // size is how many entries exceed nine; removing size + 1 from the tail leaves nine, so
        // adding one gives ten. With 10 stored, size is 0 and one is removed.
        int size = entries.size() - 10;
        if (size >= 0) {
            for (int i = 0; i <= size; i++) {
                entries.remove(entries.size() - 1);
            }
        }
        for (AddressConfig entry1 : entries) {
            entry1.setChecked(false);
        }
        entry.setChecked(true);
        entries.add(0, entry);
        storeEntries(context, entries);
    }

    private static void storeEntries(Context context, final List<AddressConfig> entries) {
        if (entries == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("head", entries.get(i).getHead());
                jsonObject.put("ip", entries.get(i).getIp());
                jsonObject.put("port", entries.get(i).getPort());
                jsonObject.put("isChecked", entries.get(i).isChecked());
                jsonArray.put(jsonObject);
            }
            // All entries are rewritten under one key, so each call replaces the previously stored
            // list.
            SharedPrefsUtil.putString(context, "IpManager.ip", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeEntry(Context context, String key) {
        List<AddressConfig> entries = loadEntries(context);
        if (entries == null || entries.size() == 0) {
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            if (key.equals(entries.get(i).getKey())) {
                entries.remove(i);
            }
        }
        storeEntries(context, entries);
    }

    public static void clear(Context context) {
        SharedPrefsUtil.remove(context, "IpManager.ip");
    }

}
