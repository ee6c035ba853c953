/*
 * Requests a team list through one of two services built for the same base URL, choosing between
 * them by the orderBy value.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.service.Team_ListRecruitingService;
import com.qualeria.culturalHk.service.Team_ListService;

import io.reactivex.Flowable;

public class TeamListModel extends BaseModel {
    Team_ListService service = networkManager.getRetrofit("http://api-main.example/").create(Team_ListService.class);
    Team_ListRecruitingService service2 = networkManager.getRetrofit("http://api-main.example/").create(Team_ListRecruitingService.class);

    public Flowable<TeamListBean> post(String pageIndex, String pageNum, String userId, String clubType, String activityAreaName, String orderBy) {
        // Example: orderBy "4" goes to service2 and "1" goes to service. Because "4".equals(null)
        // is false, a null orderBy also takes the first branch and does not throw. Both branches
        // forward the same six arguments.
        if (!"4".equals(orderBy)) {
            return service.getBeforeNews(pageIndex, pageNum, userId, clubType, activityAreaName, orderBy);
        } else {
            //招募中的参数
            return service2.getBeforeNews(pageIndex, pageNum, userId, clubType, activityAreaName, orderBy);
        }
    }
}
