/*
 * Sends login and registration requests and reports the outcome to the attached view. A caller
 * first builds a ParamInfo with getParam, which stamps the current time in seconds and a
 * signature, then passes it to login or register. Each copies its fields into a form map and runs
 * the LoginApi call through the shared scheduler transformer and the view's transformer. On a
 * response code of "200" it replaces all stored preferences with one username-to-password entry
 * before calling the view's success callback, and any other code or a stream error calls the
 * matching failure callback.
 */
package com.soldavan.sangdjiban.ui.login.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.soldavan.sangdjiban.dao.remote.LoginApi;
import com.soldavan.sangdjiban.dao.remote.RxSchedulers;
import com.soldavan.sangdjiban.entity.business.LoginJson;
import com.soldavan.sangdjiban.entity.business.ParamInfo;
import com.soldavan.sangdjiban.entity.business.RegisterJson;
import com.soldavan.sangdjiban.entity.persistent.User;
import com.soldavan.sangdjiban.service.UserService;
import com.soldavan.sangdjiban.ui.base.BasePresenter;
import com.soldavan.sangdjiban.ui.login.contract.LoginContract;
import com.soldavan.sangdjiban.utils.CommonUtil;
import com.soldavan.sangdjiban.utils.GlobalUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    LoginApi loginApi;

    @Inject
    public LoginPresenter(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * A new UserService is built on every call instead of being held in a field.
     */
    @Override
    public User getUser() {
        UserService userService = new UserService();
        return userService.getUser();
    }

    @Override
    public void login(final ParamInfo paramInfo) {

        // Double-brace initialisation makes an anonymous HashMap subclass; the sign value comes
        // from getParam, which computed it over these same username, password, agent and time
        // values.
        Map<String,String> mapBody = new HashMap<String,String>(){
            {
                put("time",paramInfo.getTime());
                put("agent",paramInfo.getAgent());
                put("username",paramInfo.getUsername());
                put("password",paramInfo.getPassword());
                put("sign",paramInfo.getSign());
            }
        };

        loginApi.login(mapBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Observer<LoginJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe and hidden in onComplete or onError, so
                        // either terminal path clears it.
                        mView.showLoading("正在登录，请稍候...");
                    }

                    @Override
                    public void onNext(LoginJson loginJson) {
                        // The server message is toasted first, then a second toast follows: the
                        // fixed success text or, on failure, the raw code.
                        mView.showToast(loginJson.getMsg());
                        String code=loginJson.getCode();
                        if(loginJson.getCode().equals("200")) {

                            mView.showToast("登录成功");
                            // Clearing first leaves the preferences holding only this account,
                            // keyed by username with the password as value; logging in as a after
                            // b leaves just a's entry.
                            SPUtils.getInstance().clear();
                            SPUtils.getInstance().put(paramInfo.getUsername(),paramInfo.getPassword());
                            mView.loginSuccess(paramInfo.getUsername());
                        }else {
                            mView.showToast(code);
                            mView.loginFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so loading must be hidden
                        // here too.
                        mView.hideLoading();
                        mView.showToast(e.toString());
                        mView.loginFail();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void register(final ParamInfo paramInfo) {

        // Same five fields as login, plus appid and sex fixed at "0" and nickname set to the
        // username.
        Map<String,String> mapBody = new HashMap<String,String>(){
            {
                put("time",paramInfo.getTime());
                put("agent",paramInfo.getAgent());
                put("username",paramInfo.getUsername());
                put("password",paramInfo.getPassword());
                put("sign",paramInfo.getSign());
                put("appid","0");
                put("nickname",paramInfo.getUsername());
                put("sex","0");
            }
        };

        loginApi.register(mapBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Observer<RegisterJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading("正在注册，请稍候...");
                    }

                    @Override
                    public void onNext(RegisterJson registerJson) {
                        mView.showToast(registerJson.getMsg());
                        String code=registerJson.getCode();
                        if (registerJson.getCode().equals("200")) {
                            mView.showToast("注册成功");
                            // As with login, success replaces every stored preference with this
                            // one username-to-password pair.
                            SPUtils.getInstance().clear();
                            SPUtils.getInstance().put(paramInfo.getUsername(),paramInfo.getPassword());
                            mView.registerSuccess(paramInfo.getUsername(),paramInfo.getPassword());
                        } else {
                            mView.showToast(code);
                            mView.registerFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showToast(e.toString());
                        mView.registerFail();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public ParamInfo getParam(String username,String password) {
        // Whole seconds from CommonUtil become a decimal string, and the same string feeds both
        // the signature and the time field, so the two always match.
        String mTime= String.valueOf(CommonUtil.getSecondTimestamp(new Date()));
        // The signature covers username, password, agent, time and the shared key; the key itself
        // is never put into the returned ParamInfo.
        String mSign=CommonUtil.signInfo(username, password, GlobalUtil.agent, mTime,GlobalUtil.key);
        ParamInfo paramInfo=new ParamInfo();
        paramInfo.setAgent(GlobalUtil.agent);
        paramInfo.setUsername(username);
        paramInfo.setPassword(password);
        paramInfo.setSign(mSign);
        paramInfo.setTime(mTime);
        return paramInfo;
    }
}
