package com.qualeria.culturalHk.mvp.view.App;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.mvp.presenter.App.LoginResetPswOnePresenter;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 找回密码第一步：向已注册的手机号发送验证码，成功后设置新密码
 */
public class LoginResetPswOneActivity extends BaseMvpActivity<LoginResetPswOneActivity, LoginResetPswOnePresenter> {
    private String REQ_SendMsg = getClass().getName() + "105";
    private EditText phoneEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_phone;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("找回密码");
        backIv.setVisibility(View.VISIBLE);
        phoneEt = (EditText) findViewById(R.id.phone_et);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            if (phoneEt.getText().toString().trim().isEmpty()) {
                ContentUtil.makeToast(this, "请输入手机号");
                return;
            }
            presenter.sendMsg(REQ_SendMsg, phoneEt.getText().toString().trim());
        });
    }

    @Override
    public LoginResetPswOnePresenter initPresenter() {
        return new LoginResetPswOnePresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        ResultBean bean = (ResultBean) data;
        if ("200".equals(bean.getStatus())) {
            Intent intent = new Intent(this, LoginResetPswTwoActivity.class);
            intent.putExtra("phone", phoneEt.getText().toString().trim());
            startActivityHasAnim(intent);
            finish();
        } else {
            ContentUtil.makeToast(this, bean.getMsg());
        }
    }
}
