/*
 * Holds one shared, mutable timestamp field that starts at zero.
 */
package com.cyvitec.fresh_arrive.app.util;

public class ActionTimer {
    public static long lastActionTime = 0;
}
