/*
 * Sets up process-wide state when the application starts. It keeps static handles to itself and
 * its context, and builds the Dagger ApplicationComponent from ApplicationModule and HttpModule.
 * It also initialises the utility library, turns off tracking debug mode and starts loading the X5
 * web core in the background. Other code reaches the graph through getApplicationComponent and the
 * context through getContext.
 */
package com.soldavan.sangdjiban;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.reyun.tracking.common.ReYunConst;
import com.tencent.smtt.sdk.QbSdk;
import com.soldavan.sangdjiban.component.ApplicationComponent;
import com.soldavan.sangdjiban.component.DaggerApplicationComponent;
import com.soldavan.sangdjiban.component.module.ApplicationModule;
import com.soldavan.sangdjiban.component.module.HttpModule;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private ApplicationComponent mApplicationComponent;

    private static Context sContext;

    private static App sApp;

    /**
     * The context is stored at construction, before onCreate, so getContext returns non-null as
     * soon as the instance exists.
     */
    public App()
    {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public static App getInstance() {
        return sApp;
    }

    public static List<?> images = new ArrayList<>();

    public static int width = 0 ;
    public static int height = 0;


    public ApplicationComponent getApplicationComponent()
    {
        return this.mApplicationComponent ;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (sApp == null) {
            sApp = this;
        }
        // The component is built only here, so getApplicationComponent returns null until onCreate
        // has run.
        mApplicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .httpModule(new HttpModule())
                .build();

        Utils.init(this);

        ReYunConst.DebugMode = false;  // true 调试模式； false 运营模式

        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }
}
