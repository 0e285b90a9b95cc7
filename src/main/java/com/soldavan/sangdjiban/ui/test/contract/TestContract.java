/*
 * Contract for a test screen: its view accepts a data string and a barcode string, and its
 * presenter adds nothing to the base.
 */
package com.soldavan.sangdjiban.ui.test.contract;

import com.soldavan.sangdjiban.ui.base.BaseContract;

public interface TestContract {

    interface View extends BaseContract.BaseView {

        void loadData(String data);

        void loadBarcode(String code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
