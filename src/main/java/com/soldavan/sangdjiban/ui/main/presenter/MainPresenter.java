/*
 * Main screen presenter with no logic of its own; its empty injectable constructor lets the
 * dependency graph build it without arguments.
 */
package com.soldavan.sangdjiban.ui.main.presenter;

import com.soldavan.sangdjiban.ui.base.BasePresenter;
import com.soldavan.sangdjiban.ui.main.contract.MainContract;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter() {
    }
}
