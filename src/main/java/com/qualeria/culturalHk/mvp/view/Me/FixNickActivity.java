/*
 * Edits the nickname. The field starts with the saved name, and on submit the whole profile is
 * sent with only the name replaced. A "200" response writes the trimmed field text into the saved
 * user and closes the screen, so settings shows the new name when it resumes. Any other status
 * shows the server message.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.mvp.presenter.Me.FixNickNamePresenter;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 修改昵称，其余资料按已保存的原样提交
 */
public class FixNickActivity extends BaseMvpActivity<FixNickActivity, FixNickNamePresenter> {
    private String REQ_FixNick = getClass().getName() + "110";
    private EditText nameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_fixnick;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("修改昵称");
        backIv.setVisibility(View.VISIBLE);
        nameEt = (EditText) findViewById(R.id.name_et);
        // The field is prefilled from the saved user, so submitting unchanged text resends the
        // current name.
        nameEt.setText(MyApplication.getUserinfo().getUserName());
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            String name = nameEt.getText().toString().trim();
            // Whitespace-only names are rejected before any request is sent.
            if (name.isEmpty()) {
                ContentUtil.makeToast(this, "请输入昵称");
                return;
            }
            UserBean.Datainfo user = MyApplication.getUserinfo();
            // Sex, phone and avatar URL come from the saved user, so the update leaves them
            // unchanged.
            presenter.setUserInfo(REQ_FixNick, user.getUserId(), user.getUserSex(), name, user.getUserTelephone(), user.getUserHeadImgUrl());
        });
    }

    @Override
    public FixNickNamePresenter initPresenter() {
        return new FixNickNamePresenter();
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
            // The name is read from the field again, so any text edited while the request was
            // pending is what gets saved.
            user.setUserName(nameEt.getText().toString().trim());
            MyApplication.setUserinfo(user);
            finishHasAnim();
        } else {
            ContentUtil.makeToast(this, bean.getMsg());
        }
    }
}
