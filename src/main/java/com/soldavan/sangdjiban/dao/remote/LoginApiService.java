/*
 * Retrofit interface that posts form-encoded login and registration fields to the ag_login and
 * ag_reg paths under the base URL. Each map entry becomes one form field, and responses are parsed
 * into LoginJson and RegisterJson.
 */
package com.soldavan.sangdjiban.dao.remote;

import com.soldavan.sangdjiban.entity.business.LoginJson;
import com.soldavan.sangdjiban.entity.business.RegisterJson;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApiService {

    @FormUrlEncoded
    @POST("ag_login")
    Observable<LoginJson> login(@FieldMap Map<String, String> fields);


    @FormUrlEncoded
    @POST("ag_reg")
    Observable<RegisterJson> register(@FieldMap Map<String, String> fields);

}
