// Stand-in for RxErrorHandler's ResponseErrorListener: told of every error an ErrorHandleSubscriber gets.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
