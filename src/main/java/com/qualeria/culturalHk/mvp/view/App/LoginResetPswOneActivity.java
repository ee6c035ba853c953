/*
 * Supplies SendCodeActivity with the password-reset title, the new-password step as the next
 * screen, and the send-code request. Its REQ_SendMsg carries this subclass's name.
 */
package com.qualeria.culturalHk.mvp.view.App;

import com.qualeria.culturalHk.mvp.presenter.App.LoginResetPswOnePresenter;

/**
 * 找回密码第一步：向已注册的手机号发送验证码，成功后设置新密码
 */
public class LoginResetPswOneActivity extends SendCodeActivity<LoginResetPswOneActivity, LoginResetPswOnePresenter> {

    @Override
    protected String title() {
        return "找回密码";
    }

    @Override
    protected Class<?> next() {
        return LoginResetPswTwoActivity.class;
    }

    @Override
    protected void sendMsg(String phone) {
        presenter.sendMsg(REQ_SendMsg, phone);
    }

    @Override
    public LoginResetPswOnePresenter initPresenter() {
        return new LoginResetPswOnePresenter();
    }
}
