/*
 * Declares the main screen's MVP pair: the View adds one loadData callback and the Presenter adds
 * nothing beyond the base presenter contract.
 */
package com.soldavan.sangdjiban.ui.main.contract;

import com.soldavan.sangdjiban.ui.base.BaseContract;

public interface MainContract {

    /**
     * 说明：View继承BaseContract中定义的BaseView，View中可添加自定义的处理逻辑
     */
    interface View extends BaseContract.BaseView {
        void loadData();
    }


    /**
     * 说明：Presenter继承BaseContract中定义的BasePresenter，用于处理Model与View交互的逻辑
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
