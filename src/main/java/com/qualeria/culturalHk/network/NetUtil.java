/*
 * Checks connectivity through the application context's ConnectivityManager. getActiveNetworkInfo
 * returns null when no network is active, so both checks test for null before asking whether the
 * network is connected, and the Wi-Fi check also requires TYPE_WIFI.
 */
package com.qualeria.culturalHk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualeria.culturalHk.application.MyApplication;

public class NetUtil {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
