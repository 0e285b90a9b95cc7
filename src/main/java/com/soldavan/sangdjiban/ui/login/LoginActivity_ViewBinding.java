/*
 * Connects LoginActivity's view fields to the views in its layout. It also routes clicks on the
 * two links, the eye icon, the login button and the start button to onViewclick. The constructor
 * looks up each view by id, casts it to the field's type, and keeps the five clickable views so
 * unbind can detach their listeners. unbind clears every field the constructor set and may be
 * called only once; a second call throws.
 */
package com.soldavan.sangdjiban.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.sangdjiban.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;
    private View loginRightView;
    private View loginLeftView;
    private View eyeView;
    private View loginView;
    private View startView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is missing,
        // and castView throws when the view is of another type.
        view = Utils.findRequiredView(source, R.id.tv_login_right, "field 'mLoginRight' and method 'onViewclick'");
        target.mLoginRight = Utils.castView(view, R.id.tv_login_right, "field 'mLoginRight'", TextView.class);
        loginRightView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the shared
        // onViewclick handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_left, "field 'mLoginLeft' and method 'onViewclick'");
        target.mLoginLeft = Utils.castView(view, R.id.tv_login_left, "field 'mLoginLeft'", TextView.class);
        loginLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclick(v);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.mImageLoginLeft = Utils.findRequiredViewAsType(source, R.id.iv_login_left, "field 'mImageLoginLeft'", ImageView.class);
        target.mImageLoginRight = Utils.findRequiredViewAsType(source, R.id.iv_login_right, "field 'mImageLoginRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_psd_right, "field 'mEye' and method 'onViewclick'");
        target.mEye = Utils.castView(view, R.id.iv_psd_right, "field 'mEye'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mLogin' and method 'onViewclick'");
        target.mLogin = Utils.castView(view, R.id.tv_login, "field 'mLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'mStart' and method 'onViewclick'");
        target.mStart = Utils.castView(view, R.id.tv_start, "field 'mStart'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclick(v);
            }
        });
        target.mUserArea = Utils.findRequiredViewAsType(source, R.id.rl_user_area, "field 'mUserArea'", RelativeLayout.class);
        target.mInfoArea = Utils.findRequiredViewAsType(source, R.id.rl_info_area, "field 'mInfoArea'", RelativeLayout.class);
        target.mLoginArea = Utils.findRequiredViewAsType(source, R.id.ll_login_area, "field 'mLoginArea'", RelativeLayout.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsername'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
        target.mInfoUsername = Utils.findRequiredViewAsType(source, R.id.tv_info_username, "field 'mInfoUsername'", TextView.class);
        target.mInfoPassword = Utils.findRequiredViewAsType(source, R.id.tv_info_password, "field 'mInfoPassword'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoginRight = null;
        target.mLoginLeft = null;
        target.mImageLoginLeft = null;
        target.mImageLoginRight = null;
        target.mEye = null;
        target.mLogin = null;
        target.mStart = null;
        target.mUserArea = null;
        target.mInfoArea = null;
        target.mLoginArea = null;
        target.mUsername = null;
        target.mPassword = null;
        target.mInfoUsername = null;
        target.mInfoPassword = null;
        // Listeners are removed through the stored views because the activity fields were nulled
        // above, so these references are the only remaining way to reach them.
        this.loginRightView.setOnClickListener(null);
        this.loginRightView = null;
        this.loginLeftView.setOnClickListener(null);
        this.loginLeftView = null;
        this.eyeView.setOnClickListener(null);
        this.eyeView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.startView.setOnClickListener(null);
        this.startView = null;
    }
}
