/*
 * Pairs each screen's view with its presenter: a presenter attaches to and detaches from a view,
 * and the view offers loading, toasts, retry and a lifetime-bound stream transformer.
 */
package com.soldavan.sangdjiban.ui.base;

import io.reactivex.ObservableTransformer;

public interface BaseContract {

    interface BasePresenter<T extends BaseContract.BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        <T> ObservableTransformer<T, T> bindToLife();

        void onRetry();
    }
}
