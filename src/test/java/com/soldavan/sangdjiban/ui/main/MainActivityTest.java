/*
 * Drives a full sign-in through the LoginActivity screen, then starts MainActivity with the intent
 * the login screen launched. It checks that the session cookie reaches the CookieManager for the
 * game URL, that the game page loads with JavaScript on, and that the welcome view stays visible
 * until the page reports it has finished.
 */
package com.soldavan.sangdjiban.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.soldavan.sangdjiban.AppTestCase;
import com.soldavan.sangdjiban.R;
import com.soldavan.sangdjiban.dao.remote.ApiConstants;
import com.soldavan.sangdjiban.ui.login.LoginActivity;
import com.soldavan.sangdjiban.utils.GlobalUtil;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void mainScreenLoadsTheGamePageWithTheLoginCookie() throws Exception {
        registerAccount("gamer", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("gamer");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.tv_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so this polling does not consume the
        // intent that getNextStartedActivity takes when MainActivity is built below.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Only the text before the first semicolon is kept, so for a cookie such as session=abc;
        // Path=/ the check below looks for session=abc and ignores the cookie's attributes.
        String session = GlobalUtil.cookies.get(0).split(";")[0];

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertTrue(CookieManager.getInstance().getCookie(ApiConstants.URL_GAME).contains(session));
        WebView page = (WebView) main.webview.getView();
        assertEquals(ApiConstants.URL_GAME, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, main.welcome.getVisibility());
        // No real page load happens here, so the test calls the registered client's onPageFinished
        // itself, which is what should hide the welcome view.
        shadowOf(page).getWebViewClient().onPageFinished(page, ApiConstants.URL_GAME);
        assertEquals(View.GONE, main.welcome.getVisibility());
    }
}
