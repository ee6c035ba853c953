/*
 * Sets up the shared preferences and the image loader when the process starts, then serves them
 * through static fields and methods that any screen can call. The logged-in user is read back from
 * the preferences on every getUserinfo call. Each call therefore yields a new object, and edits to
 * it last only once it is passed to setUserinfo. Login state is derived from that user: a
 * non-empty id means logged in.
 */
package com.qualeria.culturalHk.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.mvp.view.App.LoginPswActivity;

/**
 * Holds what every screen shares: the preferences, the image loader and the logged-in user, who is
 * kept in the preferences as JSON.
 */
public class MyApplication extends Application {
    public static SharedPreferences sharepref;
    public static ImageLoader imageLoader;
    public static DisplayImageOptions options;
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every static method here reads sharepref or instance, so none may run before this
        // onCreate.
        sharepref = getSharedPreferences("culturalHk", Context.MODE_PRIVATE);
        // Built before init because the configuration takes these options as its default for every
        // display.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options).build());
    }

    public static Context getContext() {
        return instance;
    }

    public static DisplayImageOptions getImageOptions() {
        return options;
    }

    public static String getVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean islogin() {
        // Relies on getUserinfo never returning null and an unset id being "". For example, after
        // clearPref the default "{}" gives a blank user and this answers false.
        return getUserinfo().getUserId().length() > 0;
    }

    /**
     * Answers true for a logged-in user; otherwise opens the login screen and answers false.
     */
    public static boolean isloginAndToLogin(Context context) {
        if (islogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginPswActivity.class));
        return false;
    }

    /**
     * Never null: with nobody logged in, a user whose id and name are empty.
     */
    public static UserBean.Datainfo getUserinfo() {
        UserBean.Datainfo user = new Gson().fromJson(sharepref.getString("userinfo", "{}"), UserBean.Datainfo.class);
        if (user.getUserId() == null) {
            user = new UserBean().new Datainfo();
        }
        return user;
    }

    public static void setUserinfo(UserBean.Datainfo user) {
        // commit writes synchronously, so the next getUserinfo already sees the new user.
        sharepref.edit().putString("userinfo", new Gson().toJson(user)).commit();
    }

    public static void clearPref() {
        sharepref.edit().remove("userinfo").commit();
    }
}
