/*
 * Requests a page of score records as UserScore30DaysBean from User_ScoreListEntire.getScoreList,
 * passing pageNum before pageIndex as ints.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.UserScore30DaysBean;
import com.qualeria.culturalHk.service.User_ScoreListEntire;

import io.reactivex.Flowable;

public class UserScoreEntireModel extends BaseModel {
    User_ScoreListEntire service = networkManager.getRetrofit("http://api-score.example/").create(User_ScoreListEntire.class);

    public Flowable<UserScore30DaysBean> post(String userId, int pageNum,int pageIndex) {
        return service.getScoreList(userId,pageNum,pageIndex);
    }
}
