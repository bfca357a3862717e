/*
 * Holds app version metadata as string fields, flags included, with accessors generated by
 * Lombok's @Data.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class VersionBean {
    private String appType;
    private String versionCode;
    private String versionName;
    private String url;
    private String minVersion;
    private String logMsg;
    /**
     * Flags are strings rather than booleans, so callers compare text values.
     */
    private String isMustUpdate;
    private String isLatest;
    private String isFullApk;
    private String apkSpace;
}
