// Stand-in for com.lonn.core's ResultCallback (an unpublished helper library): a Callback for a result.
package com.lonn.core.callback;

public interface ResultCallback<T> extends Callback<T> {
}
