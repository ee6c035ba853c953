/*
 * Holds an order's address and date as strings, without the msg and status fields the other
 * replies carry.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

public class OrderBasicBean extends BaseBean {

    String address;
    String date;

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }
}
