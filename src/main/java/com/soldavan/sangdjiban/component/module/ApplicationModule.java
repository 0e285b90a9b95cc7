/*
 * Dagger module that supplies the App passed to its constructor, and that App's application
 * context, wherever the graph needs an App or a Context.
 */
package com.soldavan.sangdjiban.component.module;

import android.content.Context;

import com.soldavan.sangdjiban.App;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private App mApp;

    public ApplicationModule(App app) {
        this.mApp = app;
    }

    @Provides
    App provideApplication() {
        return mApp;
    }

    @Provides
    Context provideContext() {
        return mApp.getApplicationContext();
    }
}
