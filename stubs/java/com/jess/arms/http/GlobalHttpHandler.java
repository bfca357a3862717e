// Stand-in for MVPArms' GlobalHttpHandler: sees every request before it is sent and every response.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    Response onHttpResultResponse(String domainUrl, Interceptor.Chain chain, Response response);
}
