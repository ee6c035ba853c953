/*
 * Sends userId and shareLink to App_ShareAddScoreService, whose proxy uses a different base URL
 * from the other models here.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_ShareAddScoreService;

import io.reactivex.Flowable;

public class ShareAddScoreModel extends BaseModel {
    App_ShareAddScoreService service = networkManager.getRetrofit("http://api-score.example/").create(App_ShareAddScoreService.class);

    public Flowable<ResultBean> post(String userId,String shareLink) {
        return service.getBeforeNews(userId,shareLink);
    }
}
