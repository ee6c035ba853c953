/*
 * Adds room and venue name to OrderBasicBean, and its room, address and date getters return
 * display text with a label already prefixed.
 */
package com.qualeria.culturalHk.entity;

public class OrderVenueBean extends OrderBasicBean {

    String room;//活动室
    String venuename;

    public String getRoom() {
        // Concatenation turns a null room into the label followed by "null".
        return "活动室：" + room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getVenuename() {
        return venuename;
    }

    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    @Override
    public String getAddress() {
        return "地　址：" + super.getAddress();
    }

    @Override
    public String getDate() {
        return "时　间：" + super.getDate();
    }
}
