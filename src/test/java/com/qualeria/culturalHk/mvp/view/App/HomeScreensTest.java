/*
 * Checks the launch and home screens: the version dialog on start, the home tabs and the lists
 * they fill from the server, the mine tab sending a logged-out user to login, a reload after the
 * tags change, and the paging adapters that repeat short lists. started takes the next started
 * intent. For an intent with no component, such as a download link, it returns the data string;
 * otherwise it returns the short class name and the url extra, so one string comparison covers
 * both kinds.
 */
package com.qualeria.culturalHk.mvp.view.App;

import static com.qualeria.culturalHk.TestUtil.click;
import static com.qualeria.culturalHk.TestUtil.open;
import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.entity.HomeBannerBean;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.entity.WenderfulListBean;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeAdAdapter;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeWenderfulAdapter;
import com.qualeria.culturalHk.mvp.view.App.fragment.HomeFragment;
import com.qualeria.culturalHk.mvp.view.Map.MapActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String started(android.app.Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void versionDialogForAnOldVersion() throws Exception {
        FirstPageActivity first = open(FirstPageActivity.class, null);
        // The dialog appears only after the version check replies, so the test waits for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the started intent is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals("http://download.example/culturalHk-1.1.apk", started(first));

        FirstPageActivity again = open(FirstPageActivity.class, null);
        // The latest dialog is kept statically, so the wait is for a dialog other than the first
        // one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // Declining the update finishes the screen and opens HomeActivity with no url extra.
        assertEquals(".mvp.view.App.HomeActivity null", started(again));
    }

    @Test
    public void sectionsShowServerDataAndOpenPages() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        RecyclerView acts = (RecyclerView) home.findViewById(R.id.home_act_rv);
        RecyclerView teams = (RecyclerView) home.findViewById(R.id.home_team_rv);
        // the home page's load progress bar sits on the web view and follows the reported progress
        WebView page = (WebView) home.findViewById(R.id.home_page_container).findViewById(R.id.swipe_target);
        // The progress bar is the web view's first child.
        ProgressBar bar = (ProgressBar) page.getChildAt(0);
        // Below 100 the bar is visible and shows the value; at 100 it is hidden.
        page.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        page.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
        HomeFragment homePage = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_page_container);
        assertEquals(R.id.toolbar_back_iv, homePage.backIv.getId());
        click(home, R.id.home_tab_discover);
        assertEquals(View.GONE, home.findViewById(R.id.home_page_container).getVisibility());
        // Both lists fill after server replies, so the test waits until each has more than one
        // child before reading them.
        waitFor(() -> acts.getChildCount() > 1 && teams.getChildCount() > 1);
        assertEquals("地点：香港艺术馆", ((TextView) acts.getChildAt(1).findViewById(R.id.home_actvp_adress_tv)).getText().toString());
        acts.getChildAt(1).performClick();
        // Logged out, the activity detail url carries an empty userId.
        assertEquals(".customView.webView.NativeWebViewActivity http://venue-portal.example/wechatActivity/preActivityDetail.do?activityId=a2&sourceCode=hk&userId=", started(home));
        teams.getChildAt(0).performClick();
        assertEquals(".customView.webView.NativeWebViewActivity http://portal-two.example/wechatClub/toClubDetail.do?clubId=c1", started(home));
        click(home, R.id.home_map_btn);
        assertEquals(MapActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.home_tab_mine);
        // With no user, the mine tab shows the login prompt, and the favourites button opens the
        // login screen.
        assertEquals("登录 / 注册", ((TextView) home.findViewById(R.id.mine_name_tv)).getText().toString());
        click(home, R.id.mine_favorite_btn);
        assertEquals(".mvp.view.App.LoginPswActivity null", started(home));
    }

    @Test
    public void tagsReachSelectMoreTagAndReloadAfterAChange() throws Exception {
        // The stored name differs from the one the server returns, so the wait below shows the
        // mine tab refreshed the user from the server.
        MyApplication.setUserinfo(new Gson().fromJson("{\"userId\":\"1\",\"userName\":\"旧名\"}", UserBean.Datainfo.class));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TextView name = (TextView) home.findViewById(R.id.mine_name_tv);
        waitFor(() -> name.getText().toString().equals("文化达人"));
        click(home, R.id.mine_tag_btn);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(4, ((ArrayList<?>) intent.getSerializableExtra("list")).size());

        // One tag is removed on the server and the update flag is set; on resume the screen clears
        // the flag and reloads the tags.
        server.db.getAsJsonArray("actTags").remove(0);
        StaticBean.UserTagHasUpdata = true;
        controller.pause().resume();
        assertFalse(StaticBean.UserTagHasUpdata);
        // The reload is asynchronous, so the click repeats until the started list holds three tags
        // instead of four.
        waitFor(() -> {
            click(home, R.id.mine_tag_btn);
            return ((ArrayList<?>) shadowOf(home).getNextStartedActivity().getSerializableExtra("list")).size() == 3;
        });
    }

    @Test
    public void pagersRepeatOneAndTwoItems() {
        // The activity is built but not set up, since the adapters need it only as a context.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        ArrayList<WenderfulListBean.Datainfo> two = new Gson().fromJson(
                "{\"data\":[{\"reviewId\":\"r1\"},{\"reviewId\":\"r2\"}]}", WenderfulListBean.class).getData();
        HomeWenderfulAdapter reviews = new HomeWenderfulAdapter(home, two);
        // Two reviews are doubled to four entries so the pager can repeat them; an empty list
        // gives a count of 0.
        assertEquals("r1 r2 r1 r2", reviews.ivlist.get(0).getReviewId() + " " + reviews.ivlist.get(1).getReviewId() + " "
                + reviews.ivlist.get(2).getReviewId() + " " + reviews.ivlist.get(3).getReviewId());
        assertEquals(0, new HomeWenderfulAdapter(home, new ArrayList<>()).getCount());

        ArrayList<HomeBannerBean.Datainfo> one = new Gson().fromJson(
                "{\"data\":[{\"advertImgUrl\":\"http://img.example/one.jpg\",\"advertLink\":\"1\",\"advertUrl\":\"http://m.hub.example/one.html\"}]}", HomeBannerBean.class).getData();
        HomeAdAdapter banners = new HomeAdAdapter(home, one);
        // A single banner gives a count of Integer.MAX_VALUE, so any position, such as 7, shows
        // that banner, and clicking it opens its page.
        assertEquals(Integer.MAX_VALUE, banners.getCount());
        ((View) banners.instantiateItem(new ViewPager(home), 7)).performClick();
        assertEquals(".customView.webView.NativeWebViewActivity http://m.hub.example/one.html", started(home));
    }
}
