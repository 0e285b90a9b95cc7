/*
 * Main screen that shows the game page in the SDK's WebView. Injection goes through a component
 * built on top of the application component, which gives BaseActivity its presenter. Loading
 * copies every stored cookie into the SDK's CookieManager for the game URL, turns on JavaScript,
 * and then loads that URL. The welcome image is hidden as soon as a page finishes loading.
 */
package com.soldavan.sangdjiban.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soldavan.sangdjiban.R;
import com.soldavan.sangdjiban.component.ApplicationComponent;
import com.soldavan.sangdjiban.component.DaggerHttpComponent;
import com.soldavan.sangdjiban.dao.remote.ApiConstants;
import com.soldavan.sangdjiban.ui.base.BaseActivity;
import com.soldavan.sangdjiban.ui.main.contract.MainContract;
import com.soldavan.sangdjiban.ui.main.presenter.MainPresenter;
import com.soldavan.sangdjiban.utils.GlobalUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    WebView webview;
    ImageView welcome;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Each call builds a new component from the application component and injects this
        // activity, so mPresenter is set before BaseActivity calls attachView.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        // Cookies are set before loadUrl so the first request to the game URL carries them; an
        // empty list sets none.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : GlobalUtil.cookies) {
            cookieManager.setCookie(ApiConstants.URL_GAME, cookie);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        // onPageFinished can fire once per page or redirect; hiding an already hidden view again
        // does nothing harmful.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                welcome.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(ApiConstants.URL_GAME);
    }

    @Override
    public void onRetry() {

    }
}
