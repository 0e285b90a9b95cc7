/*
 * Injects a TestActivity's presenter from a provider; TestActivity declares no injected fields of
 * its own, so the work goes to the BaseActivity injector's presenter setter.
 */
package com.soldavan.sangdjiban.ui.test;

import com.soldavan.sangdjiban.ui.base.BaseActivity_MembersInjector;
import com.soldavan.sangdjiban.ui.test.presenter.TestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<TestPresenter> mPresenterProvider;

  public TestActivity_MembersInjector(Provider<TestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TestActivity> create(Provider<TestPresenter> mPresenterProvider) {
    return new TestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // Rejects null up front with a clear message instead of failing inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
