/*
 * Loads team listings, team tags and area lists through three separate models. Each public method
 * forwards its arguments unchanged and labels the reply with the caller's code through
 * requestInterFace, so the view can match each result to the request that produced it.
 */
package com.qualeria.culturalHk.mvp.presenter.Team;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.AreaListModel;
import com.qualeria.culturalHk.mvp.model.TeamListModel;
import com.qualeria.culturalHk.mvp.model.TeamTagModel;
import com.qualeria.culturalHk.mvp.view.Team.TeamListActivity;

public class TeamPresenter extends BasePresenter<TeamListActivity> {
    private final TeamTagModel teamTagModel = new TeamTagModel();
    private final TeamListModel teamListModel = new TeamListModel();
    private final AreaListModel areaModel = new AreaListModel();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    /**
     * The six filter and paging strings are passed by position; because all of them are String,
     * swapping two would still compile and would send the wrong filters.
     */
    public void getTeamList(String code, String pageIndex, String pageNum, String userId, String clubType, String activityAreaName, String orderBy) {
        addSubscription(teamListModel.post(pageIndex, pageNum, userId, clubType, activityAreaName, orderBy), requestInterFace(code));
    }

    public void getTeamTag(String code) {
        addSubscription(teamTagModel.post(), requestInterFace(code));
    }

    public void getAreaList(String code, String type) {
        addSubscription(areaModel.post(type), requestInterFace(code));
    }

}
