// Stand-in for com.lonn.core's PermissionCallback (an unpublished helper library): a Callback for a permission answer.
package com.lonn.core.callback;

public interface PermissionCallback<T> extends Callback<T> {
}
