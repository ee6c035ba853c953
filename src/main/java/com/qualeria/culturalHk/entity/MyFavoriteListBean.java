/*
 * Favourites reply: each entry has a relateId, a name and an address, all as strings.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class MyFavoriteListBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private and read through getData, which returns this list itself; it stays null if
     * never set.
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

    public class Datainfo {
        private String relateId;
        private String name;
        private String address;

        public String getRelateId() {
            return relateId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
