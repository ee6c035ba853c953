/*
 * Shows the last 30 days of score records in the shared list and asks the presenter for each page
 * the base class requests. It also makes the more button visible, which opens the full history
 * screen.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.content.Intent;
import android.view.View;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.mvp.presenter.Me.MyScorePresenter;

/**
 * 我的积分：近 30 天的记录，可进入全部记录
 */
public class MyScoreActivity extends ScoreListActivity<MyScoreActivity, MyScorePresenter> {

    @Override
    protected String title() {
        return "我的积分";
    }

    @Override
    protected void load(int page) {
        presenter.getUserScoreIn30Days(userId, page, REQ_ScoreList);
    }

    @Override
    protected void setListeners() {
        // Keeps the base class's back and swipe listeners before the more button is wired.
        super.setListeners();
        View more = findViewById(R.id.more_btn);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> startActivityHasAnim(new Intent(this, MoreScoreActivity.class)));
    }

    @Override
    public MyScorePresenter initPresenter() {
        return new MyScorePresenter();
    }
}
