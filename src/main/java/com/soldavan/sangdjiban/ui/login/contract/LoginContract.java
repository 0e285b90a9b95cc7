/*
 * Declares the login screen's MVP pair: the View receives success or failure callbacks for login
 * and registration, while the Presenter builds signed request parameters, sends them and reads the
 * stored user.
 */
package com.soldavan.sangdjiban.ui.login.contract;

import com.soldavan.sangdjiban.entity.business.ParamInfo;
import com.soldavan.sangdjiban.entity.persistent.User;
import com.soldavan.sangdjiban.ui.base.BaseContract;

public interface LoginContract {

    /**
     * 说明：View继承BaseContract中定义的BaseView，View中可添加自定义的处理逻辑
     */
    interface View extends BaseContract.BaseView {

        void loginSuccess(String username);

        /**
         * Receives the password as well as the username, unlike loginSuccess.
         */
        void registerSuccess(String username,String password);

        void registerFail();

        void loginFail();
    }


    /**
     * 说明：Presenter继承BaseContract中定义的BasePresenter，用于处理Model与View交互的逻辑
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        User getUser();

        void login(ParamInfo paramInfo);

        void register(ParamInfo paramInfo);

        ParamInfo getParam(String username,String password);

    }
}
