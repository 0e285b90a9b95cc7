/*
 * Base for activities driven by a presenter. onCreate inflates the layout named by
 * getContentLayout, sets it as content, binds ButterKnife views, lets the subclass inject through
 * initInjector, attaches the presenter, and then calls bindView and initData in that order. It
 * also supplies toast and loading-dialog helpers that keep at most one dialog open, plus a
 * transformer that ends streams when the activity is destroyed. onDestroy undoes the setup: it
 * signals the destroy subject, closes the dialog, detaches the presenter and unbinds the views.
 */
package com.soldavan.sangdjiban.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldavan.sangdjiban.App;
import com.soldavan.sangdjiban.ui.inter.IBase;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends Activity implements IBase, BaseContract.BaseView {

    @Inject
    protected T mPresenter;

    protected View mRootView;

    private Unbinder mUnbinder;

    private ProgressDialog mLoadingDialog;

    /**
     * Fires once in onDestroy; streams passed through bindToLife complete at that moment.
     */
    private final PublishSubject<Object> mDestroySubject = PublishSubject.create();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = createView(getLayoutInflater(), null, savedInstanceState);
        setContentView(mRootView);
        mUnbinder = ButterKnife.bind(this);
        // Must come after binding and before attachView, because mPresenter stays null until the
        // subclass injects it; if a subclass injects nothing, the null check below skips
        // attaching.
        initInjector(App.getInstance().getApplicationComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        bindView(mRootView, savedInstanceState);
        initData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    protected void T(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        T(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Closing any earlier dialog first keeps at most one open, so hideLoading always reaches
        // the current one.
        hideLoading();
        mLoadingDialog = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Returns a new transformer on each call. A stream subscribed after onDestroy never ends this
     * way, because a PublishSubject does not replay its earlier signal.
     */
    @Override
    public <R> ObservableTransformer<R, R> bindToLife() {
        return new ObservableTransformer<R, R>() {
            @Override
            public ObservableSource<R> apply(Observable<R> upstream) {
                return upstream.takeUntil(mDestroySubject);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Signals first so live streams stop before the presenter is detached and the views are
        // unbound.
        mDestroySubject.onNext(this);
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }
}
