// Stand-in for MVPArms' RequestInterceptor: only its log level is named, and only NONE (no HTTP log).
package com.jess.arms.http.log;

public class RequestInterceptor {
    public enum Level {
        NONE
    }
}
