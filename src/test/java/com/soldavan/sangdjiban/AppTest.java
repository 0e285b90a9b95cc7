/*
 * Checks that the application's component supplies the login API, that the launcher intent names
 * LoginActivity, and that this screen opens showing the expected login label.
 */
package com.soldavan.sangdjiban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soldavan.sangdjiban.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppTest extends AppTestCase {

    @Test
    public void appBuildsItsGraphAndOpensTheLauncherScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getApplicationComponent().getLoginApis());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, so the layout is already inflated when its text is
        // read.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertEquals("登录", ((TextView) activity.findViewById(R.id.tv_login)).getText().toString());
    }
}
