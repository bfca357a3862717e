package com.cyvitec.fresh_arrive.app.util;

public class JsonMapperHolder {

    private static g.a.a.s.u mapper;

    public static synchronized g.a.a.s.u getMapper() {
        // Built once on first use. Synchronization makes concurrent first calls share one
        // instance.
        if (mapper == null) {
            mapper = new g.a.a.s.u();
            // Turns FAIL_ON_UNKNOWN_PROPERTIES off.
            mapper.k().r(g.a.a.s.h_2.a_2.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return mapper;
    }
}
