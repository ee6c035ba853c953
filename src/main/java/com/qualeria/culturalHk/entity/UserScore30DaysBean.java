/*
 * Points history reply: each entry has the points change, its reason and its creation time, all
 * kept as strings.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class UserScore30DaysBean extends BaseBean {

    private String msg;
    private String status;
    ArrayList<Datainfo> data;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Datainfo> getData() {
        return data;
    }

    public class Datainfo {
        /**
         * The change is text, so a caller parses it before any arithmetic and must allow for null.
         */
        private String integralChange;
        private String changeReason;
        private String createTime;

        public String getIntegralChange() {
            return integralChange;
        }

        public String getChangeReason() {
            return changeReason;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
