/*
 * Covers the club list, the reviews screen and venue and activity search under Robolectric against
 * the in-memory server, with no user logged in by this class. The club test seeds ten extra clubs,
 * then switches the tag, area and order tabs and checks row counts and order. The server filters
 * with eq, where an empty value matches everything, and pages by offset and count. The search test
 * checks the local empty-keyword toast, the row text built from each result and the detail URL
 * that a row click opens.
 */
package com.qualeria.culturalHk.mvp.view.Team;

import static com.qualeria.culturalHk.TestUtil.click;
import static com.qualeria.culturalHk.TestUtil.open;
import static com.qualeria.culturalHk.TestUtil.toast;
import static com.qualeria.culturalHk.TestUtil.type;
import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.mvp.view.App.SearchActivity;
import com.qualeria.culturalHk.mvp.view.Wenderful.WenderfulListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TeamsReviewsSearchTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String url(Activity screen, ListView list, int position) {
        // Clicks a row with no view and an id of 0, then returns the url extra of the started
        // activity. getNextStartedActivity removes that intent, so each call sees only its own
        // click.
        list.performItemClick(null, position, 0);
        return shadowOf(screen).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void teamsByTagAreaAndRecruiting() throws Exception {
        // The ten clubs share type ct1, area 中西区 and recruiting true, so they pass every filter on
        // those values.
        for (int i = 0; i < 10; i++) {
            JsonObject club = new JsonObject();
            club.addProperty("clubId", "x" + i);
            club.addProperty("clubName", "新社团" + i);
            club.addProperty("clubType", "ct1");
            club.addProperty("activityAreaName", "中西区");
            club.addProperty("recruiting", true);
            server.db.getAsJsonArray("clubs").add(club);
        }
        TeamListActivity teams = open(TeamListActivity.class, null);
        TabLayout tagTabs = (TabLayout) teams.findViewById(R.id.team_tag_tabs);
        TabLayout areaTabs = (TabLayout) teams.findViewById(R.id.team_area_tabs);
        ListView list = (ListView) teams.findViewById(R.id.swipe_target);
        // Tab labels and the first list load arrive separately, so all three conditions are
        // awaited.
        waitFor(() -> tagTabs.getTabCount() == 4 && areaTabs.getTabCount() == 4 && list.getCount() == 10);
        assertEquals("舞蹈", tagTabs.getTabAt(1).getText().toString());

        tagTabs.getTabAt(1).select();
        // Selecting a tag tab reloads the list for that club type. Row 1 changing to 尖东街舞队 shows
        // that the reload is done.
        waitFor(() -> ((TeamListBean.Datainfo) list.getItemAtPosition(1)).getClubName().equals("尖东街舞队"));
        ((CustomSwipeLoadLayout) teams.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Loading more then adds a page, which brings the list to 12.
        waitFor(() -> list.getCount() == 12);

        tagTabs.getTabAt(0).select();
        // Back on tab 0, the list is reset to 10 rows rather than kept at 12.
        waitFor(() -> list.getCount() == 10);
        areaTabs.getTabAt(2).select();
        // Area tab 2 narrows the list to two clubs, and the second club opens the detail page for
        // c4.
        waitFor(() -> list.getCount() == 2);
        assertEquals("http://portal-two.example/wechatClub/toClubDetail.do?clubId=c4", url(teams, list, 1));
        areaTabs.getTabAt(0).select();
        waitFor(() -> list.getCount() == 10);
        ((TabLayout) teams.findViewById(R.id.team_order_tabs)).getTabAt(2).select();
        // The server sorts by clubLevel, as strings and largest first, only when orderBy is 1. The
        // check here is that club c3 has moved to row 1.
        waitFor(() -> list.getCount() == 10 && ((TeamListBean.Datainfo) list.getItemAtPosition(1)).getClubId().equals("c3"));
    }

    @Test
    public void reviewsScreenOpensWithTitle() {
        assertEquals("精彩回顾", open(WenderfulListActivity.class, null).titleTv.getText().toString());
    }

    @Test
    public void venueAndActivitySearch() throws Exception {
        SearchActivity venues = open(SearchActivity.class, new Intent().putExtra("from", "venue"));
        ListView list = (ListView) venues.findViewById(R.id.search_list);
        click(venues, R.id.search_btn);
        // An empty keyword is refused before any request.
        assertEquals("请输入关键字", toast());
        type(venues, R.id.keyword_et, "图书");
        click(venues, R.id.search_btn);
        // Venue search keeps the venues whose venueName contains the keyword, so 图书 matches one.
        waitFor(() -> list.getCount() == 1);
        // Each venue row is its name and address on two lines.
        assertEquals("中央图书馆\n铜锣湾高士威道66号", list.getItemAtPosition(0));
        assertEquals("http://venues.hub.example/wechatVenue/venueDetailIndex.do?venueId=v3&sourceCode=hk&userId=", url(venues, list, 0));

        // Without a from extra the screen searches activities. The server keeps activities whose
        // activityName contains 城市.
        SearchActivity activities = open(SearchActivity.class, new Intent());
        ListView rows = (ListView) activities.findViewById(R.id.search_list);
        type(activities, R.id.keyword_et, "城市");
        click(activities, R.id.search_btn);
        waitFor(() -> rows.getCount() == 2);
        // Activity rows add the venue and a price line below the name.
        assertEquals("城市交响音乐会\n香港文化中心\n免费  余票20张", rows.getItemAtPosition(0));
        assertEquals("城市建筑讲座\n中央图书馆\n30元/张  限时秒杀", rows.getItemAtPosition(1));
        assertEquals("http://culture.example/wechatActivity/preActivityDetail.do?activityId=a3&userId=&sourceCode=hk", url(activities, rows, 1));
    }
}
