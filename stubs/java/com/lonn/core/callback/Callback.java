// Stand-in for com.lonn.core's Callback (an unpublished helper library): hands back one result.
package com.lonn.core.callback;

public interface Callback<T> {
    void onCallback(T result);
}
