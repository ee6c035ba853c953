/*
 * Requests ActOrVenueAreaBean from Activity_Venue_AreaListService, passing the caller's type
 * String unchanged, and returns the service's Flowable with no threading or error handling added
 * here.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ActOrVenueAreaBean;
import com.qualeria.culturalHk.service.Activity_Venue_AreaListService;

import io.reactivex.Flowable;

public class Activity_Venue_AreaListModel extends BaseModel {
    Activity_Venue_AreaListService service = networkManager.getRetrofit("http://api-main.example/").create(Activity_Venue_AreaListService.class);

    public Flowable<ActOrVenueAreaBean> post(String type) {
        return service.getBeforeNews(type);
    }
}
