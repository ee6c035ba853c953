/*
 * Shows the shared toolbar layout with the comments title. setupViews runs the base setup first
 * and then sets the title, and the presenter is created here, but this class makes no request.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.os.Bundle;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpWithToolbarActivity;
import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.presenter.Me.MyCommentPresenter;

/**
 * 我的评论：标题栏和返回
 */
public class MyCommentActivity extends BaseMvpWithToolbarActivity<MyCommentActivity, MyCommentPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.app_toolbar;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setTitleText("我的评论");
    }

    @Override
    public BasePresenter initPresenter() {
        return new MyCommentPresenter();
    }
}
