/*
 * Screen whose layout is only the app toolbar; once the base class has set up its views it sets
 * the title text, and it creates a WenderfulListPresenter as its presenter.
 */
package com.qualeria.culturalHk.mvp.view.Wenderful;

import android.os.Bundle;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpWithToolbarActivity;
import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.presenter.Wenderful.WenderfulListPresenter;

/**
 * 精彩回顾：标题栏和返回
 */
public class WenderfulListActivity extends BaseMvpWithToolbarActivity<WenderfulListActivity, WenderfulListPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.app_toolbar;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The base setup runs first, so the title is only set once the base class has prepared its
        // views.
        super.setupViews(savedInstanceState);
        setTitleText("精彩回顾");
    }

    @Override
    public BasePresenter initPresenter() {
        return new WenderfulListPresenter();
    }
}
