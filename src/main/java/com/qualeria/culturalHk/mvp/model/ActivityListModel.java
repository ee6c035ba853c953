/*
 * Turns two kinds of activity list query into calls on Activity_ListService. The five-argument
 * post filters by tag, sort type and reservation flag, and the three-argument post searches by
 * activityName. Paging values arrive as Strings and are forwarded unchanged.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ActivityListBean;
import com.qualeria.culturalHk.service.Activity_ListService;

import io.reactivex.Flowable;

public class ActivityListModel extends BaseModel {
    Activity_ListService service = networkManager.getRetrofit("http://api-main.example/").create(Activity_ListService.class);

    /**
     * Arguments are positional and must stay in the same order as the service method's parameters.
     */
    public Flowable<ActivityListBean> post(String pageIndex, String pageNum, String tagId, String sortType, String activityIsReservation) {
        return service.getBeforeNews(pageIndex, pageNum, tagId, sortType, activityIsReservation);
    }
    public Flowable<ActivityListBean> post(String pageIndex, String pageNum, String activityName) {
        return service.getBeforeNews(pageIndex, pageNum, activityName);
    }
}
