/*
 * Builds its proxy for the score base URL and calls getLastScoreList, returning the same bean type
 * as UserScoreEntireModel.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.UserScore30DaysBean;
import com.qualeria.culturalHk.service.User_ScoreListForLastThirtyDaysService;

import io.reactivex.Flowable;

/**
 * 我的积分（近30天）网络请求
 */

public class UserScoreLast30DaysModel extends BaseModel {
    User_ScoreListForLastThirtyDaysService service = networkManager.getRetrofit("http://api-score.example/").create(User_ScoreListForLastThirtyDaysService.class);

    /**
     * Parameter order is userId, pageNum, pageIndex, and it is passed through unchanged.
     */
    public Flowable<UserScore30DaysBean> post(String userId, int pageNum,int pageIndex) {
        return service.getLastScoreList(userId,pageNum,pageIndex);
    }
}
