/*
 * Singleton that shows toasts built from a custom layout. createToastConfig returns the one shared
 * instance. ToastShow inflates the toast layout, sets the message in white, and passes the view to
 * showToast. showToast reuses a single Toast object, places it 200 below the vertical center and
 * shows it with the short duration.
 */
package com.qualeria.culturalHk.customView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qualeria.culturalHk.R;

/**
 *
 * 自定义toast，无声浮动
 */
public class CustomToast {

    /**
     * Created once and then reused, so each call replaces the view of the same Toast object.
     */
    private Toast mToast;
    public   void showToast(String text, Context context, View  layout){
        if(mToast == null){
            // The LENGTH_LONG given here is replaced by LENGTH_SHORT before every show.
            mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
        mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 200);
        //自定义getView()；
        mToast.setView(layout);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    private CustomToast() {
    }

    /**
     * Shared instance, set by the first createToastConfig call and returned unchanged after that.
     */
    private static CustomToast customToast;



    public static CustomToast createToastConfig(){
        if(customToast==null){
            customToast=new CustomToast();
        }
        return customToast;
    }

    public void ToastShow(Context context,ViewGroup root,String tvString){
        //toast的布局（toast xml)
        View layout = LayoutInflater.from(context).inflate(R.layout.applayout_custom_toast_xml,root,false);

        // The inflated layout must contain a TextView with id text.
        TextView text = (TextView) layout.findViewById(R.id.text);
        layout.findViewById(R.id.iv);
        text.setText(tvString);
        text.setTextColor(context.getResources().getColor(R.color.google_white));

        //使用自定义的toast
        this. showToast(tvString,context,layout);
    }
}
