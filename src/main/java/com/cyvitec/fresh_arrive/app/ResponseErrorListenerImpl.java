package com.cyvitec.fresh_arrive.app;

import android.content.Context;

import h.a.a_2;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        a_2.b("Catch-Error").c(t.getMessage());
    }
}
