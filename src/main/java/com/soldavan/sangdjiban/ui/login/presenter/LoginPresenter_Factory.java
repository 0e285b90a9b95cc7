/*
 * Supplies LoginPresenter instances for the dependency graph: each get call takes a fresh LoginApi
 * from its provider, constructs a new presenter with it, and then runs the members injector on
 * that instance before returning it.
 */
package com.soldavan.sangdjiban.ui.login.presenter;

import com.soldavan.sangdjiban.dao.remote.LoginApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginApi> loginApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginApi> loginApiProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection happens first and field or method injection second, so members are
    // filled only once the presenter exists.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(loginApiProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginApi> loginApiProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, loginApiProvider);
  }
}
