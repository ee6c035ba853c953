/*
 * Fills the shared score list with the user's full record history: the base class supplies the
 * page number, user id and request tag, and load forwards them to the presenter.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import com.qualeria.culturalHk.mvp.presenter.Me.MoreScorePresenter;

/**
 * 全部积分记录
 */
public class MoreScoreActivity extends ScoreListActivity<MoreScoreActivity, MoreScorePresenter> {

    @Override
    protected String title() {
        return "积分记录";
    }

    @Override
    protected void load(int page) {
        presenter.getUserScoreListEntire(userId, page, REQ_ScoreList);
    }

    @Override
    public MoreScorePresenter initPresenter() {
        return new MoreScorePresenter();
    }
}
