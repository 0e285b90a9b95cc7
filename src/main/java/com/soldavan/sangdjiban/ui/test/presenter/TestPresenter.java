/*
 * Presenter with no behaviour beyond attach and detach; its @Inject constructor lets Dagger create
 * it.
 */
package com.soldavan.sangdjiban.ui.test.presenter;

import com.soldavan.sangdjiban.ui.base.BasePresenter;
import com.soldavan.sangdjiban.ui.test.contract.TestContract;

import javax.inject.Inject;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {

    @Inject
    public TestPresenter() {
    }
}
