/*
 * Requests TeamTagBean from Team_TagListService with no arguments and returns its Flowable.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.TeamTagBean;
import com.qualeria.culturalHk.service.Team_TagListService;

import io.reactivex.Flowable;

public class TeamTagModel extends BaseModel {
    Team_TagListService service = networkManager.getRetrofit("http://api-main.example/").create(Team_TagListService.class);

    public Flowable<TeamTagBean> post() {
        return service.getBeforeNews();
    }
}
