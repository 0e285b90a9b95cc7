/*
 * Dagger component exposing the application, its context and the shared LoginApi, built from
 * ApplicationModule and HttpModule; HttpComponent depends on it to inject activities.
 */
package com.soldavan.sangdjiban.component;

import android.content.Context;

import com.soldavan.sangdjiban.App;
import com.soldavan.sangdjiban.component.module.ApplicationModule;
import com.soldavan.sangdjiban.component.module.HttpModule;
import com.soldavan.sangdjiban.dao.remote.LoginApi;

import dagger.Component;

@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface ApplicationComponent {

    App getApplication();

    Context getContext();

    LoginApi getLoginApis();

}
