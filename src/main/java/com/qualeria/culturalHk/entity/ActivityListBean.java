/*
 * Reply holding a list of activities: msg, status and data, with each Datainfo giving one
 * activity's id, name, address, price and booking fields. Every value is a String, so callers
 * parse any number themselves.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class ActivityListBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private and without a setter; getData returns this list itself, so changes made
     * through it show in the bean.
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
     * Non-static inner class, so building one in code needs an outer ActivityListBean instance.
     */
    public class Datainfo {
        private String activityId;
        private String activityName;
        private String activityAddress;
        private String activityIsFree;
        private String priceType;
        /**
         * Prices, credit cost and able count are text. With no initializer, any field left unset
         * stays null, so check before parsing.
         */
        private String activityPrice;
        private String payPrice;
        private String costCredit;
        private String activityIsReservation;
        private String activitySupplementType;
        private String spikeType;
        private String activityAbleCount;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getActivityIsFree() {
            return activityIsFree;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getCostCredit() {
            return costCredit;
        }

        public String getActivityIsReservation() {
            return activityIsReservation;
        }

        public String getActivitySupplementType() {
            return activitySupplementType;
        }

        public String getSpikeType() {
            return spikeType;
        }

        public String getActivityAbleCount() {
            return activityAbleCount;
        }
    }
}
