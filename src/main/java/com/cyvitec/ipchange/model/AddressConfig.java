package com.cyvitec.ipchange.model;

import android.text.TextUtils;

/**
 * One saved server address: scheme ("http://"), host, optional port, and whether it is the one
 * in use.
 */
public class AddressConfig {
    private String head;
    private String ip;
    private String port;
    private boolean checked;

    /**
     * Leaves every field null and checked false, so getKey returns null until a host is set.
     */
    public AddressConfig() {
    }

    public AddressConfig(String head, String ip, String port, boolean checked) {
        this.head = head;
        this.ip = ip;
        this.port = port;
        this.checked = checked;
    }

    /**
     * The address the entry stands for, e.g. "http://10.0.2.2:8080"; two entries with the same
     * key are the same address. Null while no host is set.
     */
    public String getKey() {
        if (ip == null) {
            return null;
        }
        return head + ip + (TextUtils.isEmpty(port) ? "" : ":" + port);
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
