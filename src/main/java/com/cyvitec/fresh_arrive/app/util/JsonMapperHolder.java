/*
 * Lazily builds one shared Jackson ObjectMapper that skips unknown JSON properties instead of
 * failing; getMapper is synchronized so the first creation happens only once across threads.
 */
package com.cyvitec.fresh_arrive.app.util;

public class JsonMapperHolder {

    private static org.codehaus.jackson.map.ObjectMapper mapper;

    public static synchronized org.codehaus.jackson.map.ObjectMapper getMapper() {
        if (mapper == null) {
            mapper = new org.codehaus.jackson.map.ObjectMapper();
            mapper.getDeserializationConfig().set(org.codehaus.jackson.map.DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return mapper;
    }
}
