/*
 * Keeps a short history of image-server addresses in shared preferences under one key, as a JSON
 * array whose objects hold head, ip, port and isChecked. saveEntry drops any stored entry with the
 * same key, trims the list, unchecks the rest and puts the new entry first as the checked one.
 * loadEntries and storeEntries convert the list to and from JSON. getCheckedAddress reads the list
 * back and joins the checked entry's parts into one address string.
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

public class ImageIpManager {

    /**
     * Returns the first checked entry, or null when nothing is stored or no entry is checked.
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

    /**
     * Returns null when the key is absent; fields missing from a JSON object stay unset on the new
     * entry.
     */
    public static List<AddressConfig> loadEntries(Context context) {
        List<AddressConfig> entries = null;
        if (SharedPrefsUtil.contains2(context, "ImageIpManager.ip")) {
            String json = SharedPrefsUtil.getString2(context, "ImageIpManager.ip", null);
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
                    if (jsonObject.has("isChecked")) {
                        entry.setChecked(jsonObject.getBoolean("isChecked"));
                    }
                    entries.add(entry);
                }
            } catch (Exception e) {
                // A parse error is only logged, so the result is null if the string is not an
                // array, or else holds the entries read before the failing object.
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
        // Trimming keeps room for the new entry: with 12 stored, size is 2, three entries are
        // removed from the end, and after the insert 10 remain.
        int size = entries.size() - 10;
        if (size >= 0) {
            for (int i = 0; i <= size; i++) {
                entries.remove(entries.size() - 1);
            }
        }
        // Unchecking every other entry leaves the new entry as the only checked one.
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
            SharedPrefsUtil.putString(context, "ImageIpManager.ip", jsonArray.toString());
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
        SharedPrefsUtil.remove(context, "ImageIpManager.ip");
    }

}
