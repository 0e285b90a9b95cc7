/*
 * Robolectric tests of LoginActivity that run against the account server started by AppTestCase.
 * Each test opens the activity and drives it through its fields directly. After each click it
 * idles the main looper, and it polls with await wherever a reply comes back from the io thread.
 * The tests cover login, registration and quick registration, refusals and network errors, the
 * password eye, the returning-user dialog with its two-second auto login, and the screenshot and
 * countdown after registration.
 */
package com.soldavan.sangdjiban.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.soldavan.sangdjiban.AppTestCase;
import com.soldavan.sangdjiban.R;
import com.soldavan.sangdjiban.dao.remote.LoginApi;
import com.soldavan.sangdjiban.dao.remote.LoginApiService;
import com.soldavan.sangdjiban.entity.persistent.User;
import com.soldavan.sangdjiban.service.UserService;
import com.soldavan.sangdjiban.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivityTest extends AppTestCase {

    /**
     * setup runs create, start and resume, so the form is inflated and any start-up dialog is
     * already showing.
     */
    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Idling runs the main-thread work the click posted, but not replies still pending on the io
     * thread; those need await.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the fields directly, skipping the keyboard; this relies on the activity's views being
     * reachable from this package.
     */
    private static void type(LoginActivity activity, String username, String password) {
        activity.mUsername.setText(username);
        activity.mPassword.setText(password);
    }

    /**
     * Waits until some activity start is recorded; peek leaves the intent in place, so the
     * following get can check that it targets MainActivity and that the login screen is finishing.
     */
    private static void awaitMainScreen(LoginActivity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Relies on the loading dialog being the latest one shown; if no dialog was ever shown,
     * getLatestDialog returns null and this fails.
     */
    private static void awaitLoadingHidden() throws InterruptedException {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The first click switches the form to register mode; success is judged by the info area
     * becoming visible.
     */
    private static void registerThroughForm(LoginActivity activity, String username, String password)
            throws InterruptedException {
        click(activity.mLoginRight);
        type(activity, username, password);
        click(activity.mLogin);
        await(() -> activity.mInfoArea.getVisibility() == View.VISIBLE);
    }

    // Log in and register

    @Test
    public void loginSavesTheAccountAndOpensMainScreen() throws Exception {
        // Each test uses its own username because the server is static and keeps its accounts for
        // the whole run, while only the preferences are cleared before each test.
        registerAccount("player1", "secret");
        LoginActivity activity = open();
        type(activity, "player1", "secret");
        click(activity.mLogin);
        awaitMainScreen(activity);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Reading the account back through UserService shows that the login stored it.
        assertEquals("player1", new UserService().getUser().getUsername());
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() {
        LoginActivity activity = open();
        // With both fields empty, only the username message appears; the password check comes
        // second.
        click(activity.mLogin);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(activity, "player2", "");
        click(activity.mLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedLoginShowsTheCode() throws Exception {
        // A wrong password makes the server refuse: the toast shows the returned code as is, no
        // screen opens and nothing is saved.
        registerAccount("player3", "secret");
        LoginActivity activity = open();
        type(activity, "player3", "wrong");
        click(activity.mLogin);
        awaitLoadingHidden();
        assertEquals("301", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(new UserService().getUser());
    }

    @Test
    public void networkErrorIsShownAndTheButtonsComeBack() throws Exception {
        // Swaps the static API for one aimed at a local port where the test expects the connection
        // to be refused; finally restores it so later tests reach the server again.
        LoginApi serverApi = LoginApi.sInstance;
        LoginApi.sInstance = new LoginApi(new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LoginApiService.class));
        try {
            LoginActivity activity = open();
            type(activity, "player4", "secret");
            click(activity.mLogin);
            awaitLoadingHidden();
            assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));

            // In register mode the buttons are disabled while a request runs and enabled again
            // after it fails; calling performClick without idling lets the disabled state be seen
            // before the error arrives.
            click(activity.mLoginRight);
            type(activity, "player4", "secret");
            activity.mLogin.performClick();
            assertFalse(activity.mLogin.isEnabled());
            await(() -> activity.mLogin.isEnabled());
        } finally {
            LoginApi.sInstance = serverApi;
        }
    }

    @Test
    public void registerTurnsTheFormAndSavesTheNewAccount() throws Exception {
        // mLoginRight toggles between login and register modes, changing the labels on both
        // buttons each time.
        LoginActivity activity = open();
        click(activity.mLoginRight);
        assertEquals("注册账号", activity.mLogin.getText().toString());
        assertEquals("返回登录", activity.mLoginRight.getText().toString());
        click(activity.mLoginRight);
        assertEquals("登录", activity.mLogin.getText().toString());

        registerThroughForm(activity, "player5", "secret");
        assertEquals("player5", activity.mInfoUsername.getText().toString());
        // The password saved after registration is the one typed into the form.
        assertEquals("secret", new UserService().getUser().getPassword());
    }

    @Test
    public void refusedRegisterEnablesTheButtonsAgain() throws Exception {
        // Registering a name that already exists is refused: the buttons come back, the toast
        // shows the server's code and the info area stays invisible.
        registerAccount("player6", "secret");
        LoginActivity activity = open();
        click(activity.mLoginRight);
        type(activity, "player6", "other");
        click(activity.mLogin);
        await(() -> activity.mLogin.isEnabled());
        assertEquals("300", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.mInfoArea.getVisibility());
    }

    @Test
    public void quickRegisterMakesARandomAccount() throws Exception {
        LoginActivity activity = open();
        click(activity.mLoginLeft);
        await(() -> activity.mInfoArea.getVisibility() == View.VISIBLE);
        User user = new UserService().getUser();
        assertTrue(user.getUsername().matches("[A-Za-z0-9]{12}"));
        assertTrue(user.getPassword().matches("[A-Za-z0-9]{6}"));
        assertEquals(user.getUsername(), activity.mInfoUsername.getText().toString());
    }

    // The login screen

    @Test
    public void eyeShowsAndHidesThePassword() {
        // The two clicks alternate between the two input types and the two eye icons checked
        // below, so a third click would bring back the first state.
        LoginActivity activity = open();
        click(activity.mEye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                activity.mPassword.getInputType());
        assertEquals(R.mipmap.eyeclosed, shadowOf(activity.mEye.getDrawable()).getCreatedFromResId());
        click(activity.mEye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, activity.mPassword.getInputType());
        assertEquals(R.mipmap.eye, shadowOf(activity.mEye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void returningUserIsWelcomedAndLoggedInAfterTwoSeconds() throws Exception {
        // A preference entry keyed by the username, with the password as its value, is what makes
        // the screen greet a returning user; the account must also exist on the server for the
        // later login to succeed.
        registerAccount("player7", "secret");
        SPUtils.getInstance().put("player7", "secret");
        LoginActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("欢迎回来，player7",
                ((TextView) dialog.findViewById(R.id.tv_welcome)).getText().toString());
        assertEquals(View.INVISIBLE, activity.mUserArea.getVisibility());
        // idleFor advances the looper's clock, firing the delayed auto login without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitMainScreen(activity);
    }

    @Test
    public void switchAccountStopsTheAutoLoginAndFillsTheForm() throws Exception {
        // No server account is needed, because the switch button cancels the pending auto login
        // before it runs.
        SPUtils.getInstance().put("player8", "secret");
        LoginActivity activity = open();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_switch));
        // Three seconds is past the two-second delay, so any started activity here would mean the
        // auto login still ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.mUserArea.getVisibility());
        assertEquals("player8", activity.mUsername.getText().toString());

        // In register mode mLoginLeft is visible, and clicking it returns the form to login mode
        // with the saved entry's password in the field.
        click(activity.mLoginRight);
        assertEquals("注册账号", activity.mLogin.getText().toString());
        assertEquals(View.VISIBLE, activity.mLoginLeft.getVisibility());
        click(activity.mLoginLeft);
        assertEquals("登录", activity.mLogin.getText().toString());
        assertEquals("secret", activity.mPassword.getText().toString());
    }

    @Test
    public void newAccountIsPicturedThenCountsDownAndLogsIn() throws Exception {
        // After registration the test expects a toast about the picture being saved to the album,
        // and then polls until the Pictures directory lists exactly one file.
        LoginActivity activity = open();
        registerThroughForm(activity, "player9", "secret");
        assertEquals("账号密码已经保存到相册", ShadowToast.getTextOfLatestToast());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        await(() -> pictures.list() != null && pictures.list().length == 1);

        // The label starts at 3 and drops by one for each second of looper time, the same sequence
        // countDown(3) gives (3, 2, 1, 0); the remaining tick leads to the main screen.
        assertEquals("开始游戏(3s)", activity.mStart.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("开始游戏(2s)", activity.mStart.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("开始游戏(1s)", activity.mStart.getText().toString());
        awaitMainScreen(activity);
    }

    @Test
    public void tappingStartStopsTheCountAndLogsInAtOnce() throws Exception {
        LoginActivity activity = open();
        registerThroughForm(activity, "player10", "secret");
        // Tapping start logs in at once; idling three more seconds afterwards shows the count was
        // stopped, because the label stays at 3s.
        click(activity.mStart);
        awaitMainScreen(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("开始游戏(3s)", activity.mStart.getText().toString());
    }
}
