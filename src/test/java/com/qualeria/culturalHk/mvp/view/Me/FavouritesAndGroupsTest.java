/*
 * Checks the favourites, community-group, comment and order screens of the Me section under
 * Robolectric, with user 1 logged in through MyApplication before each test. The favourites test
 * seeds the in-memory server and then drives paging, swipe-to-delete, a tab switch and a tap
 * through the list itself. It waits on list contents because every load is asynchronous. The
 * server pages by offset and count, so counts such as 20 then 24 follow from how many favourites
 * of a type remain. The other tests only open screens and check titles, tab colours or finishing.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import static com.qualeria.culturalHk.TestUtil.open;
import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.customView.CustomFrameLayoutWithDelbutton;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.entity.MyFavoriteListBean;
import com.qualeria.culturalHk.entity.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndGroupsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        // The user is parsed from JSON, so only userId and userName are set. The favourites
        // requests and the detail URL take userId 1 from here.
        MyApplication.setUserinfo(new Gson().fromJson("{\"userId\":\"1\",\"userName\":\"文化达人\"}", UserBean.Datainfo.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String first(ListView list) {
        return ((MyFavoriteListBean.Datainfo) list.getAdapter().getItem(0)).getName();
    }

    private static void touch(ListView list, int action, float x, long t) {
        // Each event uses t as both its down time and its event time, at a fixed y of 40. Only x
        // and the action change.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 40, 0));
    }

    @Test
    public void favouritesPerTabWithPagingDeleteAndTap() throws Exception {
        // 44 favourites for user 1: the first 23 are activities (type 2, relate a2) and the other
        // 21 are venues (type 1, relate v2), so each tab runs past one page of 20.
        for (int i = 0; i < 44; i++) {
            JsonObject fav = new JsonObject();
            fav.addProperty("userId", "1");
            fav.addProperty("collectType", i < 23 ? "2" : "1");
            fav.addProperty("relateId", i < 23 ? "a2" : "v2");
            server.db.getAsJsonArray("favourites").add(fav);
        }
        MyFavoriteActivity favourites = open(MyFavoriteActivity.class, null);
        ListView list = (ListView) favourites.findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 20);
        assertEquals("城市交响音乐会", first(list));

        // a fling opens the row, then its delete button cancels the favourite
        shadowOf(getMainLooper()).idle();
        // Queued main-thread work is run first so the rows exist. Then x falls 200, 100, 20 within
        // 40 ms, a fast leftward swipe over the first row.
        long t = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, 200, t);
        touch(list, MotionEvent.ACTION_MOVE, 100, t + 20);
        touch(list, MotionEvent.ACTION_UP, 20, t + 40);
        CustomFrameLayoutWithDelbutton row = (CustomFrameLayoutWithDelbutton) list.getChildAt(0);
        // The swipe leaves the row showing its delete button, which the next step clicks.
        assertTrue(row.isShowDeleteButton);
        row.findViewById(R.id.favorite_del_btn).performClick();
        waitFor(() -> "城市建筑讲座".equals(first(list)));
        // 47 is the 44 added here plus the seeded favourites, less the one cancelled.
        // cancelCollect removes only the first matching row, so the other a2 favourites stay.
        assertEquals(47, server.db.getAsJsonArray("favourites").size());
        CustomSwipeLoadLayout swipe = (CustomSwipeLoadLayout) favourites.findViewById(R.id.swipeToLoadLayout);
        // Setting loading-more requests the next page. A count of 24 means 4 rows came back after
        // the first 20.
        swipe.setLoadingMore(true);
        waitFor(() -> list.getCount() == 24);

        // a delete after the short second page reloads from the first page and can load more again
        favourites.presenter.cancelFavorite(favourites.REQ_CancelFavorite, "1", "2", "a3");
        // The cancel goes straight through the presenter with user 1, type 2 and relate a3.
        // Afterwards one more page brings the list to 23, one fewer than before.
        waitFor(() -> list.getCount() == 20 && "海港百年影像展".equals(first(list)));
        swipe.setLoadingMore(true);
        waitFor(() -> list.getCount() == 23);

        // the venue tab's second page after the activity tab's short one
        ((TabLayout) favourites.findViewById(R.id.favoritetabs)).getTabAt(1).select();
        // Tab 1 lists venue favourites. Its first page is again 20 rows, and loading more reaches
        // 23.
        waitFor(() -> list.getCount() == 20);
        assertEquals("香港文化中心", first(list));
        swipe.setLoadingMore(true);
        waitFor(() -> list.getCount() == 23);
        // setSelection(0) scrolls back to the top and idle lays the rows out, so the tap lands on
        // the first row.
        list.setSelection(0);
        shadowOf(getMainLooper()).idle();
        // Down and up at the same x, 50 ms apart, make a tap rather than a swipe. The tap opens
        // that venue's detail page with userId 1 in the URL.
        touch(list, MotionEvent.ACTION_DOWN, 20, t + 1000);
        touch(list, MotionEvent.ACTION_UP, 20, t + 1050);
        assertTrue(shadowOf(favourites).getNextStartedActivity().getStringExtra("url")
                .startsWith("http://portal-one.example/wechatVenue/venueDetailIndex.do?venueId=v1&userId=1"));
    }

    @Test
    public void groupTabsSwitchColours() {
        MyCommunityGroupActivity groups = open(MyCommunityGroupActivity.class, null);
        TextView joined = (TextView) groups.findViewById(R.id.mygroup_joined_button);
        TextView created = (TextView) groups.findViewById(R.id.mygroup_create_button);
        assertEquals("我的社团", groups.titleTv.getText().toString());
        // The group count is checked right after opening, without waitFor.
        assertEquals(3, ((ListView) groups.findViewById(R.id.swipe_target)).getCount());
        // Each tab click gives the clicked label colorPrimary and the other label text_dark.
        created.performClick();
        assertEquals(groups.getColor(R.color.colorPrimary), created.getCurrentTextColor());
        assertEquals(groups.getColor(R.color.text_dark), joined.getCurrentTextColor());
        joined.performClick();
        assertEquals(groups.getColor(R.color.colorPrimary), joined.getCurrentTextColor());
    }

    @Test
    public void commentAndOrderScreensOpenWithTitles() {
        MyCommentActivity comments = open(MyCommentActivity.class, null);
        assertEquals("我的评论", comments.titleTv.getText().toString());
        comments.backIv.performClick();
        // The back icon finishes the comment screen.
        assertTrue(comments.isFinishing());
        assertEquals("我的订单", open(MyOrderActivity.class, null).titleTv.getText().toString());
    }
}
