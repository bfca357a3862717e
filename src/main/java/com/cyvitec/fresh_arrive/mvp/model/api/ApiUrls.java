/*
 * Holds the host and path strings that network code reads; the fields are public, static and
 * non-final, so any code can reassign them at runtime.
 */
package com.cyvitec.fresh_arrive.mvp.model.api;

//@formatter:off
public class ApiUrls {
        public static String pdaApiUrl = "http://pdaapi.shop.example";
        public static String hdPdaApiUrl = "http://hd-pdaapi.shop.example";
        public static String testServerUrl = "http://192.168.0.244:9052";
        public static String xdaBaseUrl = "http://xda.shop.example";
        public static String xdaApiUrl = "http://xda.shop.example";
        public static String uploadPath = "/gateXdaApi/xsUpload/restUpload";
}
