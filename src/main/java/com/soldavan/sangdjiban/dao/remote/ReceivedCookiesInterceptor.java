/*
 * After each response arrives, replaces the shared GlobalUtil.cookies list with that response's
 * Set-Cookie header values, then passes the response on unchanged.
 */
package com.soldavan.sangdjiban.dao.remote;

import com.soldavan.sangdjiban.utils.GlobalUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        List<String> cookies = originalResponse.headers("Set-Cookie");
        // Clearing first means a response with no Set-Cookie header leaves the list empty.
        GlobalUtil.cookies.clear();
        for (int i = 0; i < cookies.size(); i++) {
            GlobalUtil.cookies.add(cookies.get(i));
        }
        return originalResponse;
    }
}
