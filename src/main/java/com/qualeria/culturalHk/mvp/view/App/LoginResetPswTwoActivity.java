/*
 * Final step of password reset. It takes the code and the new password twice, checks them locally,
 * then sends the phone number from the previous step along with the code and the hashed password.
 * A "200" status closes the screen; any other status shows the server message. The previous step
 * finished itself, so closing returns to the screen below the reset flow.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.mvp.presenter.App.LoginResetPswTwoPresenter;
import com.qualeria.culturalHk.util.ContentUtil;
import com.qualeria.culturalHk.util.MD5Utils;

/**
 * 找回密码第二步：验证码和两次输入的新密码。手机号由上一步传入（"phone"）
 */
public class LoginResetPswTwoActivity extends BaseMvpActivity<LoginResetPswTwoActivity, LoginResetPswTwoPresenter> {
    private String REQ_ResetPsw = getClass().getName() + "108";
    private EditText codeEt;
    private EditText pswEt;
    private EditText psw2Et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_resetpsw;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("设置新密码");
        backIv.setVisibility(View.VISIBLE);
        codeEt = (EditText) findViewById(R.id.code_et);
        pswEt = (EditText) findViewById(R.id.psw_et);
        psw2Et = (EditText) findViewById(R.id.psw2_et);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            String code = codeEt.getText().toString().trim();
            // The password is not trimmed and is compared character for character with the second
            // field.
            String psw = pswEt.getText().toString();
            // Empty fields are reported before the mismatch check, so two empty password fields
            // show the fill-in message, not the mismatch one.
            if (code.isEmpty() || psw.isEmpty()) {
                ContentUtil.makeToast(this, "请填写验证码和新密码");
            } else if (!psw.equals(psw2Et.getText().toString())) {
                ContentUtil.makeToast(this, "两次输入的密码不一致");
            } else {
                // phone comes from the "phone" extra set by SendCodeActivity. If the extra is
                // absent, getStringExtra returns null and that value is passed to the presenter.
                presenter.resetPsw(REQ_ResetPsw, getIntent().getStringExtra("phone"), code, MD5Utils.MD5(psw));
            }
        });
    }

    @Override
    public LoginResetPswTwoPresenter initPresenter() {
        return new LoginResetPswTwoPresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        // Only one request is made here, so the response is read as ResultBean without checking
        // the tag.
        ResultBean bean = (ResultBean) data;
        if ("200".equals(bean.getStatus())) {
            ContentUtil.makeToast(this, "密码已重置，请登录");
            finishHasAnim();
        } else {
            ContentUtil.makeToast(this, bean.getMsg());
        }
    }
}
