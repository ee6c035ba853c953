/*
 * Static helpers for info-level logging and for showing text through CustomToast.
 */
package com.qualeria.culturalHk.util;

import android.content.Context;
import android.util.Log;

import com.qualeria.culturalHk.customView.CustomToast;

public class ContentUtil {

    public static void makeLog(String tag, String msg) {
        // Adding the message to an empty string turns a null msg into the text "null".
        Log.i(tag, "" + msg);
    }

    //无声浮动的自定义toast
    public static void makeToast(Context context, String text) {
        CustomToast.createToastConfig().ToastShow(context, null, text);
    }
}
