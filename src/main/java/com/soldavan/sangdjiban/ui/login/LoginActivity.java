/*
 * Runs a login screen with three paths: automatic login of a stored user after a short welcome
 * countdown, manual login or registration from the typed name and password, and one-tap
 * registration with random credentials. Button clicks on the screen go through onViewclick, which
 * passes parameters built by the presenter to its login or register calls. The presenter answers
 * through the registerSuccess, registerFail, loginSuccess and loginFail callbacks. After a
 * successful registration the new credentials are shown, screenshotted on a worker thread, and
 * logged in when a second countdown completes, unless the start button is pressed first. The two
 * CompositeDisposable fields hold those countdowns so user actions or onDestroy can cancel them.
 */
package com.soldavan.sangdjiban.ui.login;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.reyun.tracking.sdk.Tracking;
import com.soldavan.sangdjiban.R;
import com.soldavan.sangdjiban.component.ApplicationComponent;
import com.soldavan.sangdjiban.component.DaggerHttpComponent;
import com.soldavan.sangdjiban.entity.business.ParamInfo;
import com.soldavan.sangdjiban.entity.persistent.User;
import com.soldavan.sangdjiban.service.UserService;
import com.soldavan.sangdjiban.ui.base.BaseActivity;
import com.soldavan.sangdjiban.ui.login.contract.LoginContract;
import com.soldavan.sangdjiban.ui.login.presenter.LoginPresenter;
import com.soldavan.sangdjiban.ui.main.MainActivity;
import com.soldavan.sangdjiban.utils.CommonUtil;
import com.soldavan.sangdjiban.utils.GlobalUtil;
import com.soldavan.sangdjiban.utils.ScreenShotUtils;
import com.soldavan.sangdjiban.widget.WarnDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Characters the username and password key listeners accept: ASCII letters and digits, so any
     * other symbol typed is rejected.
     */
    String regular = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
    /**
     * Holds the post-registration countdown; the start button clears it so the automatic login
     * does not also fire.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the welcome-back countdown for a stored user; the dialog's switch button and onDestroy
     * clear it.
     */
    CompositeDisposable mWelcomeCompositeDisposable = new CompositeDisposable();
    WarnDialog warnDialog;
    /**
     * Set by the start button and cleared by one-tap registration; the welcome countdown skips its
     * automatic login while it is true.
     */
    private boolean manualMode = false;
    /**
     * Set once the user picks switch in the welcome dialog; from then on the left link restores
     * the stored credentials instead of registering, and the right link only enters register mode.
     */
    private boolean switchMode = false;
    /**
     * Fallback destroyed flag for isDestroyed below API 17; it is set only after super.onDestroy
     * returns.
     */
    private boolean mIsDestoryed = false;

    TextView mLoginRight;

    TextView mLoginLeft;
    ImageView mImageLoginLeft;

    ImageView mImageLoginRight;

    ImageView mEye;
    TextView mLogin;
    TextView mStart;

    RelativeLayout mUserArea;
    RelativeLayout mInfoArea;
    RelativeLayout mLoginArea;

    EditText mUsername;
    EditText mPassword;
    TextView mInfoUsername;
    TextView mInfoPassword;

    /**
     * Single click handler for the eye icon, login button, left and right links and start button;
     * the current label text, not a separate field, decides between login and registration.
     */
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_psd_right:
                // The two visibility states are told apart by whether the input type equals
                // exactly the bare password variation that bindView sets, so each tap flips both
                // the icon and the type.
                if (mPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mEye.setImageDrawable(getResources().getDrawable(R.mipmap.eyeclosed));
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mEye.setImageDrawable(getResources().getDrawable(R.mipmap.eye));
                    mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_login:
                // Both fields must have text before anything reaches the presenter.
                if (mUsername.getText().length() == 0) {
                    T("请输入用户名");
                    return;
                } else if (mPassword.getText().length() == 0) {
                    T("请输入密码");
                    return;
                }
                ParamInfo params = mPresenter.getParam(mUsername.getText().toString(), mPassword.getText().toString());
                // The label set by the left and right links picks the action: 登录 logs in, any
                // other label registers.
                if (this.mLogin.getText().equals("登录")) {
                    mPresenter.login(params);
                } else {
                    // Disabled to block duplicate registration requests; registerFail enables it
                    // again.
                    this.mLogin.setEnabled(false);
                    mPresenter.register(params);
                }
                break;
            case R.id.tv_login_left:
                // After switching accounts, the left link refills the stored user's credentials
                // and, when labelled 返回登录, restores the login layout with the register link.
                if (this.switchMode) {
                    User user = new UserService().getUser();
                    this.mUsername.setText(user.getUsername());
                    this.mPassword.setText(user.getPassword());
                    if (this.mLoginLeft.getText().equals("返回登录")) {
                        this.mLoginRight.setVisibility(View.VISIBLE);
                        this.mImageLoginRight.setVisibility(View.VISIBLE);
                        this.mLoginRight.setText("注册账号");
                        this.mLogin.setText("登录");
                        this.mLoginLeft.setVisibility(View.INVISIBLE);
                        this.mImageLoginLeft.setVisibility(View.INVISIBLE);
                    }
                    return;
                } else {
                    // One-tap registration: the link stays disabled until registerFail, manualMode
                    // is cleared, and CommonUtil.getRandomUser is asked for a 12-character
                    // username and a 6-character password.
                    this.mLoginLeft.setEnabled(false);
                    this.manualMode = false;
                    String username = CommonUtil.getRandomUser(12);
                    String password = CommonUtil.getRandomUser(6);
                    ParamInfo param = mPresenter.getParam(username, password);
                    mPresenter.register(param);
                }
                break;

            case R.id.tv_login_right:
                // The right link always empties both fields; in switch mode it only enters
                // register mode, otherwise it toggles between 注册账号 and 返回登录, and the login button
                // label follows.
                if (this.switchMode) {
                    this.mUsername.setText("");
                    this.mPassword.setText("");
                    if (this.mLoginRight.getText().equals("注册账号")) {
                        this.mLogin.setText("注册账号");
                        this.mLoginRight.setVisibility(View.INVISIBLE);
                        this.mImageLoginRight.setVisibility(View.INVISIBLE);
                        this.mLoginLeft.setText("返回登录");
                        this.mLoginLeft.setVisibility(View.VISIBLE);
                        this.mImageLoginLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.mUsername.setText("");
                    this.mPassword.setText("");
                    if (this.mLoginRight.getText().equals("注册账号")) {
                        this.mLoginRight.setText("返回登录");
                        this.mLogin.setText("注册账号");
                    } else if (this.mLoginRight.getText().equals("返回登录")) {
                        this.mLoginRight.setText("注册账号");
                        this.mLogin.setText("登录");
                    }
                }
                break;
            case R.id.tv_start:
                // Start button on the credentials panel: clearing the pending countdown leaves
                // this as the only login sent, and the button stays disabled until loginFail.
                this.manualMode = true;
                this.mCompositeDisposable.clear();
                this.mStart.setEnabled(false);
                ParamInfo param = mPresenter.getParam(this.mInfoUsername.getText().toString(), this.mInfoPassword.getText().toString());
                mPresenter.login(param);
                break;
            default:

        }
    }

    @Override
    public int getContentLayout() {
        // requestWindowFeature only works before content is set, so this full-screen, no-title
        // setup depends on the layout id being asked for before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_login;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Injects this activity's dependencies through the HTTP component built on top of the
        // application component.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Starts in login mode, with the login area shown and the credentials panel hidden.
        this.mLoginRight.setText("注册账号");
        this.mLogin.setText("登录");
        this.mLoginArea.setVisibility(View.VISIBLE);
        this.mInfoArea.setVisibility(View.INVISIBLE);
        mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both fields get a key listener limited to the regular characters, and its getInputType
        // reports the password variation.
        mUsername.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return regular.toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

        });
        mPassword.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return regular.toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

        });
    }

    @Override
    public void initData() {

        // Tracking is initialised here, before the register and login events reported in
        // registerSuccess and loginSuccess.
        Tracking.initWithKeyAndChannelId(this, GlobalUtil.ryKey,null);
        final User user = mPresenter.getUser();
        // With no stored user the input area is shown and the screen waits for input; otherwise
        // the stored user is greeted and logged in automatically when the countdown completes.
        if (user == null) {
            this.mUserArea.setVisibility(View.VISIBLE);
        } else {
            this.mUserArea.setVisibility(View.INVISIBLE);
            this.warnDialog = new WarnDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switch cancels the countdown so no automatic login happens, then shows the
                    // input area filled with the stored credentials and enters switch mode.
                    if (v.getId() == R.id.tv_switch) {
                        mWelcomeCompositeDisposable.clear();
                        warnDialog.dismiss();
                        mUserArea.setVisibility(View.VISIBLE);
                        mLoginLeft.setVisibility(View.INVISIBLE);
                        mImageLoginLeft.setVisibility(View.INVISIBLE);
                        UserService userService = new UserService();
                        User user = userService.getUser();
                        mUsername.setText(user.getUsername());
                        mPassword.setText(user.getPassword());
                        switchMode = true;
                    }

                }
            });
            this.warnDialog.show();
            // The greeting is set on the dialog's own text view and appends the stored username.
            TextView welcome = this.warnDialog.findViewById(R.id.tv_welcome);
            welcome.setText("欢迎回来，" + user.getUsername());
            mWelcomeCompositeDisposable.add(CommonUtil.countDown(2)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeWith(new DisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        // The emitted values are ignored and only completion counts: the dialog
                        // closes and the stored credentials are used to log in unless manualMode
                        // is set.
                        @Override
                        public void onComplete() {
                            warnDialog.dismiss();
                            ParamInfo param = mPresenter.getParam(user.getUsername(), user.getPassword());
                            if (!manualMode) {
                                mPresenter.login(param);
                            }
                        }
                    }));
        }
    }

    @Override
    public void registerFail() {
        // Enables both registration triggers again; onViewclick disabled them.
        this.mLoginLeft.setEnabled(true);
        this.mLogin.setEnabled(true);
    }

    @Override
    public void onRetry() {

    }

    /**
     * On registration the login area is replaced by a panel with the new credentials, a worker
     * thread screenshots it, and a countdown logs in when it completes unless the start button
     * clears it first.
     */
    @Override
    public void registerSuccess(String username, String password) {
        // 注册事件跟踪：设置账号，根据业务存储的账号id设置
        Tracking.setRegisterWithAccountID(username);
        this.mLoginArea.setVisibility(View.INVISIBLE);
        this.mInfoArea.setVisibility(View.VISIBLE);
        this.mInfoUsername.setText(username);
        this.mInfoPassword.setText(password);
        // The screenshot runs off the main thread, and the message after it is shown without
        // waiting for the capture.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ScreenShotUtils.shotScreen(LoginActivity.this);
            }
        }).start();
        T("账号密码已经保存到相册");
        // The label starts at 3s on subscribe, and each tick shows the emitted value plus one; for
        // example, a value of 1 gives 开始游戏(2s).
        mCompositeDisposable.add(CommonUtil.countDown(2)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mStart.setText("开始游戏(3s)");
                    }
                })
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mStart.setText("开始游戏(" + (integer + 1) + "s)");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Logs in with the credentials just registered, the same ones shown in the
                        // info panel.
                        ParamInfo param = mPresenter.getParam(username, password);
                        mPresenter.login(param);
                    }
                }));
    }

    /**
     * Reports the login, then opens MainActivity and finishes this activity so back navigation
     * does not return to the login screen.
     */
    @Override
    public void loginSuccess(String username) {
        // 登录事件跟踪：设置账号，根据业务存储的账号id设置
        Tracking.setLoginSuccessBusiness(username);
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFail() {
        // Enables the start button again; its login attempt disabled it.
        this.mStart.setEnabled(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isDestroyed() {
        // From API 17 the platform's answer is used; below that, the local flag set in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        }
        return this.mIsDestoryed;
    }

    @Override
    protected void onDestroy() {
        // Clearing both countdowns first keeps their completion callbacks from calling the
        // presenter or touching views after destruction.
        this.mCompositeDisposable.clear();
        this.mWelcomeCompositeDisposable.clear();
        super.onDestroy();
        this.mIsDestoryed = true;
    }
}
