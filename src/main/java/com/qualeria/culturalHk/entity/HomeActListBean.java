/*
 * Activity list for the home page: each entry has an id, icon URL, name, address, start time and
 * two ext tag strings.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class HomeActListBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private with no setter; getData hands out this list itself, not a copy.
     */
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

    /**
     * Non-static inner class; an outer HomeActListBean is needed to create one in code.
     */
    public class Datainfo {
        private String activityId;
        private String activityIconUrl;
        private String activityName;
        private String activityAddress;
        /**
         * The start time is kept as text, so any formatting or comparison is left to callers.
         */
        private String activityStartTime;
        private String extTagName;
        private String extTagSubName;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityIconUrl() {
            return activityIconUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getExtTagName() {
            return extTagName;
        }

        public String getExtTagSubName() {
            return extTagSubName;
        }
    }
}
