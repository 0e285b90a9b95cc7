/*
 * Dagger component that injects the main, test and login activities, taking its bindings from
 * ApplicationComponent's provision methods; that component must be passed in when building it.
 */
package com.soldavan.sangdjiban.component;

import com.soldavan.sangdjiban.ui.login.LoginActivity;
import com.soldavan.sangdjiban.ui.main.MainActivity;
import com.soldavan.sangdjiban.ui.test.TestActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface HttpComponent {
    void inject(MainActivity mainActivity);

    void inject(TestActivity testActivity);

    void inject(LoginActivity loginActivity) ;
}
