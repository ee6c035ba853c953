/*
 * Fetches the venue tag list as a Flowable of VenueTagBean through a Retrofit-created service that
 * takes no parameters.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.VenueTagBean;
import com.qualeria.culturalHk.service.Venue_TagListService;

import io.reactivex.Flowable;

public class VenueTagModel extends BaseModel {
    Venue_TagListService service = networkManager.getRetrofit("http://m.culture-portal.example/").create(Venue_TagListService.class);

    public Flowable<VenueTagBean> post() {
        return service.getBeforeNews();
    }
}
