/*
 * Shows the saved user's nickname and sex and lets the user change them, change the password, or
 * log out. A sex choice is sent as a full profile update. The chosen code waits in newSex until a
 * "200" response, then is written into the saved user and the labels are redrawn. Nickname and
 * password changes happen on their own screens, and onResume redraws from the saved user so a
 * changed nickname shows on return.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.mvp.presenter.App.SettingPresenter;
import com.qualeria.culturalHk.mvp.view.Me.FixNickActivity;
import com.qualeria.culturalHk.mvp.view.Me.FixPswActivity;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 设置：昵称、性别（"1" 男，"2" 女）、修改密码、退出登录
 */
public class SettingActivity extends BaseMvpActivity<SettingActivity, SettingPresenter> {
    /**
     * These are the dialog labels, in the order that maps to the sex codes.
     */
    private static final String[] SEXES = {"男", "女"};
    private String REQ_SetSex = getClass().getName() + "109";
    private TextView nickTv;
    private TextView sexTv;
    /**
     * Holds the requested sex code between the request and its response. It is written to the
     * saved user only on success.
     */
    private String newSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("设置");
        backIv.setVisibility(View.VISIBLE);
        nickTv = (TextView) findViewById(R.id.nick_tv);
        sexTv = (TextView) findViewById(R.id.sex_tv);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        UserBean.Datainfo user = MyApplication.getUserinfo();
        nickTv.setText("昵称：" + user.getUserName());
        // Any sex value other than "1" or "2", including null, shows an empty label.
        sexTv.setText("性别：" + ("2".equals(user.getUserSex()) ? "女" : "1".equals(user.getUserSex()) ? "男" : ""));
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        nickTv.setOnClickListener(v -> startActivityHasAnim(new Intent(this, FixNickActivity.class)));
        sexTv.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(SEXES, (dialog, which) -> {
            UserBean.Datainfo user = MyApplication.getUserinfo();
            // which is the tapped index, so 男 at 0 becomes "1" and 女 at 1 becomes "2".
            newSex = String.valueOf(which + 1);
            // The other fields are resent from the saved user unchanged, so only sex differs.
            presenter.setUserInfo(REQ_SetSex, user.getUserId(), newSex, user.getUserName(), user.getUserTelephone(), user.getUserHeadImgUrl());
        }).show());
        findViewById(R.id.psw_btn).setOnClickListener(v -> startActivityHasAnim(new Intent(this, FixPswActivity.class)));
        findViewById(R.id.logout_btn).setOnClickListener(v -> {
            // Logging out clears the saved preferences and closes settings. The home screen
            // re-checks login on resume.
            MyApplication.clearPref();
            finishHasAnim();
        });
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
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
            UserBean.Datainfo user = MyApplication.getUserinfo();
            user.setUserSex(newSex);
            MyApplication.setUserinfo(user);
            showUser();
        } else {
            ContentUtil.makeToast(this, bean.getMsg());
        }
    }
}
