package com.example.permissionutils;

/**
 * How a permission request is put to the user. MEDIUM: an explanation dialog first; the system
 * request follows only when the user agrees.
 */
public enum Intercept {
    /**
     * The only mode. It is passed to requestPermissions by callers.
     */
    MEDIUM
}
