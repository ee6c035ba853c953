/*
 * Fetches one page of venues as a Flowable of VenueListBean, filtered by tag id and venue name,
 * through a Retrofit-created venue list service.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.VenueListBean;
import com.qualeria.culturalHk.service.Venue_ListService;

import io.reactivex.Flowable;

public class VenueListModel extends BaseModel {
    /**
     * Created once per model instance, from a Retrofit instance bound to a fixed base URL.
     */
    Venue_ListService service = networkManager.getRetrofit("http://m.culture-portal.example/").create(Venue_ListService.class);

    public Flowable<VenueListBean> post(String pageIndex, String pageNum, String tagId, String venueName) {
        return service.getBeforeNews(pageIndex, pageNum, tagId, venueName);
    }
}
