/*
 * Fetches one page of review items as a Flowable of WenderfulListBean, filtered by review type id
 * and activity area id, through a Retrofit-created service.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.WenderfulListBean;
import com.qualeria.culturalHk.service.Wenderful_ListService;

import io.reactivex.Flowable;

public class WenderfulListModel extends BaseModel {
    Wenderful_ListService service = networkManager.getRetrofit("http://m.culture-portal.example/").create(Wenderful_ListService.class);

    /**
     * The four arguments reach the service unchanged and in the same order.
     */
    public Flowable<WenderfulListBean> post(String pageIndex, String pageNum, String reviewTypeId, String activityAreaId) {
        return service.getBeforeNews(pageIndex, pageNum, reviewTypeId, activityAreaId);
    }
}
