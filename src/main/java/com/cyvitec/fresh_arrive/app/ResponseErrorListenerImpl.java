/*
 * Receives the errors passed through RxErrorHandler and logs each message as a warning under the
 * tag Catch-Error; it shows nothing to the user.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
    }
}
