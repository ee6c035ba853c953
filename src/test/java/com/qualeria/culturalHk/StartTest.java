/*
 * Runs the app's launch under Robolectric against the ApiServer from TestUtil and checks the home
 * screen it leads to. The launcher activity runs until it finishes itself, and the activity it
 * started next is opened as HomeActivity. After the discover tab is clicked, waitFor pumps the
 * main looper until network answers fill both pagers and the two galleries. The adapters' lists
 * are then read, printed and asserted.
 */
package com.qualeria.culturalHk;

import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.entity.HomeBannerBean;
import com.qualeria.culturalHk.entity.WenderfulListBean;
import com.qualeria.culturalHk.mvp.view.App.HomeActivity;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeAdAdapter;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeWenderfulAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * The app's start, as the README runs it: the stand-in server, then the manifest's launcher activity
 * through MyApplication, up to the home screen, whose content is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the name of each child the gallery currently holds; the LinkedHashSet keeps first-seen
     * order and drops repeats, so size() counts distinct names.
     */
    private static Set<String> names(Activity home, int galleryId) {
        RecyclerView gallery = (RecyclerView) home.findViewById(galleryId);
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < gallery.getChildCount(); i++) {
            names.add(((TextView) gallery.getChildAt(i).findViewById(R.id.home_actvp_name_tv)).getText().toString());
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensTheHomeScreen() throws Exception {
        ApiServer server = TestUtil.startServer();
        // Set before launching, so the version the server returns equals
        // MyApplication.getVersion().
        server.db.getAsJsonObject("version").addProperty("versionNo", MyApplication.getVersion());
        // The launcher class comes from the manifest, so the test follows whichever activity is
        // declared there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.qualeria.culturalHk");
        Activity first = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        waitFor(first::isFinishing);
        // The start sequence has stored a positive window width before finishing.
        assertTrue(MyApplication.sharepref.getInt("windowWidth", 0) > 0);

        HomeActivity home = TestUtil.open(HomeActivity.class, shadowOf(first).getNextStartedActivity());
        home.findViewById(R.id.home_tab_discover).performClick();
        ViewPager banners = (ViewPager) home.findViewById(R.id.home_banner_vp);
        ViewPager reviews = (ViewPager) home.findViewById(R.id.home_review_vp);
        waitFor(() -> banners.getAdapter() != null && reviews.getAdapter() != null
                && names(home, R.id.home_act_rv).size() == 3 && names(home, R.id.home_team_rv).size() == 4);

        // The banner list is read by reflection with setAccessible, unlike HomeWenderfulAdapter's
        // ivlist, which is read directly; the unchecked cast is why the method suppresses
        // warnings.
        Field field = HomeAdAdapter.class.getDeclaredField("ivlist");
        field.setAccessible(true);
        Set<String> bannerImages = new LinkedHashSet<>();
        for (HomeBannerBean.Datainfo banner : (ArrayList<HomeBannerBean.Datainfo>) field.get(banners.getAdapter())) {
            bannerImages.add(banner.getAdvertImgUrl());
        }
        Set<String> reviewNames = new LinkedHashSet<>();
        for (WenderfulListBean.Datainfo review : ((HomeWenderfulAdapter) reviews.getAdapter()).ivlist) {
            reviewNames.add(review.getReviewName());
        }
        System.out.println("== Home screen (发现) ==\nbanners: " + bannerImages + "\nactivities: " + names(home, R.id.home_act_rv)
                + "\nteams: " + names(home, R.id.home_team_rv) + "\nreviews: " + reviewNames);
        // The set's toString keeps gallery child order, so reordered names fail this check even
        // when all three are present.
        assertEquals("[城市交响音乐会, 海港百年影像展, 城市建筑讲座]", names(home, R.id.home_act_rv).toString());
        assertEquals("音乐会乐评：海港之声", ((HomeWenderfulAdapter) reviews.getAdapter()).ivlist.get(0).getReviewName());
        server.stop();
    }
}
