/*
 * Team list reply: each club entry has an id, logo, name, address and level, all kept as strings.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class TeamListBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private, no setter; getData returns this list itself.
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
     * Non-static inner class, needing a TeamListBean instance to create in code.
     */
    public class Datainfo {
        private String clubId;
        private String clubLogo;
        private String clubName;
        private String clubAddress;
        /**
         * The level is text too, so any numeric use needs parsing first.
         */
        private String clubLevel;

        public String getClubId() {
            return clubId;
        }

        public String getClubLogo() {
            return clubLogo;
        }

        public String getClubName() {
            return clubName;
        }

        public String getClubAddress() {
            return clubAddress;
        }

        public String getClubLevel() {
            return clubLevel;
        }
    }
}
