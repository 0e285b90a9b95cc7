/*
 * Supplies the network stack for the Dagger graph. An OkHttp builder with a disk cache, retries,
 * cookie capture, logging and a connect timeout feeds a Retrofit instance. That instance creates
 * the LoginApiService, which is wrapped in the LoginApi singleton.
 */
package com.soldavan.sangdjiban.component.module;

import com.soldavan.sangdjiban.App;
import com.soldavan.sangdjiban.dao.remote.ApiConstants;
import com.soldavan.sangdjiban.dao.remote.LoginApi;
import com.soldavan.sangdjiban.dao.remote.LoginApiService;
import com.soldavan.sangdjiban.dao.remote.ReceivedCookiesInterceptor;
import com.soldavan.sangdjiban.dao.remote.RetrofitConfig;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Provides
    OkHttpClient.Builder provideOkHttpClient() {
        //设置okHttp有缓存RressponseData,设置缓存路径，和缓存大小
        File cacheFile = new File(App.getContext().getCacheDir(), "HttpCache");
        // The limit is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB), kept under HttpCache in
        // the app cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

        return new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(RetrofitConfig.sLoggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS);
    }

    @Provides
    LoginApi provideLoginApis(OkHttpClient.Builder builder) {
        // LoginApi.getInstance keeps the first instance, so later provisions reuse that first
        // service even though each call builds a new client and Retrofit.
        return LoginApi.getInstance(new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl(ApiConstants.URL_BASE)
                .build()
                .create(LoginApiService.class));
    }
}
