/*
 * Holds one shared OkHttp logging interceptor at BODY level, which logs the headers and bodies of
 * the calls it is added to.
 */
package com.soldavan.sangdjiban.dao.remote;

import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitConfig {

    // 打印请求和响应的日志
    public static final HttpLoggingInterceptor sLoggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
}
