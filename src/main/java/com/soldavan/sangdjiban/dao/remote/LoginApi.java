/*
 * Wraps LoginApiService behind a lazily created static instance and forwards login and
 * registration form fields unchanged, returning the Retrofit observables. The service passed on
 * the first getInstance call is the one kept.
 */
package com.soldavan.sangdjiban.dao.remote;

import com.soldavan.sangdjiban.entity.business.LoginJson;
import com.soldavan.sangdjiban.entity.business.RegisterJson;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class LoginApi {

    public static LoginApi sInstance ;

    private LoginApiService mService ;

    public LoginApi(LoginApiService service) {
        this.mService = service;
    }

    public static  LoginApi getInstance(LoginApiService service)
    {
        if(sInstance == null)
        {
            sInstance = new LoginApi(service);
        }
        return sInstance ;
    }

    public Observable<LoginJson> login(Map<String, String> fields) {
        return mService.login(fields) ;
    }

    public Observable<RegisterJson> register(Map<String, String> fields) {
        return mService.register(fields) ;
    }

    /**
     * String constants for up, down and default actions; the source-retained Actions annotation
     * has no members and is discarded after compilation.
     */
    public static final String ACTION_UP = "up" ;
    public static final String ACTION_DOWN = "down" ;
    public static final String ACTION_DEFAULT = "default" ;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Actions {
    }


}
