/*
 * Venue list reply: each entry has an id, name, address, latitude and longitude.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class VenueListBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * getData returns this list itself.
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
     * Non-static inner class, so code creating one needs a VenueListBean.
     */
    public class Datainfo {
        private String venueId;
        private String venueName;
        private String venueAddress;
        /**
         * Latitude and longitude are strings; parse them before use, and expect null when a value
         * was never set.
         */
        private String venueLat;
        private String venueLon;

        public String getVenueId() {
            return venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getVenueAddress() {
            return venueAddress;
        }

        public String getVenueLat() {
            return venueLat;
        }

        public String getVenueLon() {
            return venueLon;
        }
    }
}
