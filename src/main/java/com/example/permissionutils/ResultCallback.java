package com.example.permissionutils;

/**
 * Receives the outcome of a permission request.
 */
public interface ResultCallback<T> {
    /**
     * Called once per request, from the main thread in the shown uses.
     */
    void onCallback(T result);
}
