package com.soldavan.sangdjiban;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;

/** Points the whole run at one stand-in account server on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final AccountServer SERVER = startServer();

    private static AccountServer startServer() {
        try {
            AccountServer server = new AccountServer(0);
            System.setProperty("api.base", server.urlBase());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** SPUtils keeps its preferences across the tests of a run, where the app would start anew. */
    @Before
    public void forgetSavedAccount() {
        SPUtils.getInstance().clear();
    }

    /** Runs the main looper until the condition holds, as answers come in from the io thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Registers an account on the server through the app's own API. */
    protected static void registerAccount(String username, String password) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", username);
        fields.put("password", password);
        App.getInstance().getApplicationComponent().getLoginApis().register(fields).blockingFirst();
    }
}
