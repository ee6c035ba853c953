/*
 * Immutable map point holding coordinates, a name and an address, written to a Parcel and rebuilt
 * by CREATOR. getLatlng builds a new LatLng on each call, and Pots.findPotIndex compares those
 * values within a tolerance.
 */
package com.qualeria.culturalHk.theThird.navi;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上的一个点：经纬度、名称和地址，可放进 Intent
 */
public class Pot implements Parcelable {
    private final double latitude;
    private final double longitude;
    private final String name;
    private final String address;

    public Pot(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public LatLng getLatlng() {
        return new LatLng(latitude, longitude);
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order latitude, longitude, name, address must match the read order in
        // createFromParcel.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeString(address);
    }

    public static final Creator<Pot> CREATOR = new Creator<Pot>() {
        @Override
        public Pot createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads land on the matching
            // constructor parameters.
            return new Pot(in.readDouble(), in.readDouble(), in.readString(), in.readString());
        }

        @Override
        public Pot[] newArray(int size) {
            return new Pot[size];
        }
    };
}
