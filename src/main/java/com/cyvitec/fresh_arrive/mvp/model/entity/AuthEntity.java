/*
 * Collects device, OS and app-version details plus a time-stamped signature for authenticating the
 * client. initAuthEntity fills every field and returns the same instance for chaining, and Lombok
 * @Data supplies the accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import android.content.Context;

import com.example.deviceidutil.DeviceIdUtil;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.SignUtils;

import lombok.Data;

@Data
public class AuthEntity{
    private String deviceId; //设备ID
    private String systemType;//设备类型
    private String systemVersion; //设备版本号
    private String appCode;  //和后台约定道客户端编码
    private String timestamp;//毫秒数
    private String signature;//签名（appCode + secret + timestamp）
    private String appVersion;
    private String appVersionCode;

    /**
     * Overwrites every field on each call, so each call yields a new timestamp and signature.
     */
    public AuthEntity initAuthEntity(Context context){
        deviceId = DeviceIdUtil.getDeviceId(context);
        systemType = "1";
        systemVersion=""+ ResourceUtils.getSystemVersion();
        appCode = "50003";
        timestamp = ""+System.currentTimeMillis();
        // Must run after the timestamp line, because the signature covers that exact timestamp
        // string; moved earlier, it would sign a stale value, or the text "null" on the first
        // call.
        signature = SignUtils.sign(appCode+"YOUR_APP_SECRET"+timestamp);

        appVersion = ResourceUtils.getAppVersionName(context);
        appVersionCode = ""+ ResourceUtils.getAppVersionCode(context);
        return this;

    }
}
