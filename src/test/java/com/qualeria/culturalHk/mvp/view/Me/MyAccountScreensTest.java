/*
 * Exercises the settings, nickname, password, score history and interest tag screens under
 * Robolectric against the in-memory server, with user 1 set in MyApplication before each test.
 * Most tests check both the screen and the server's db, read through serverUser, so a pass shows
 * that the value reached the server. Toasts from checks made before any request are read at once,
 * while those that need a server answer are waited for.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import static com.qualeria.culturalHk.TestUtil.click;
import static com.qualeria.culturalHk.TestUtil.open;
import static com.qualeria.culturalHk.TestUtil.toast;
import static com.qualeria.culturalHk.TestUtil.type;
import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.customView.CustomRippleView;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.entity.ActTagBean;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.mvp.model.ActTagModel;
import com.qualeria.culturalHk.mvp.model.LoginPswModel;
import com.qualeria.culturalHk.mvp.view.Activity.SelectMoreTagActivity;
import com.qualeria.culturalHk.mvp.view.App.SettingActivity;
import com.qualeria.culturalHk.util.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyAccountScreensTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        // userSex 1 is shown as 性别：男, and userSex 2 later as 性别：女.
        MyApplication.setUserinfo(new Gson().fromJson("{\"userId\":\"1\",\"userName\":\"文化达人\",\"userSex\":\"1\","
                + "\"userTelephone\":\"13800000000\"}", UserBean.Datainfo.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject serverUser() {
        // Takes the first user in db, which these tests treat as user 1. editUserInfo,
        // editPassword and setUserTag change the row matched by userId.
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void sexAndNicknameReachServerAndStoredUser() throws Exception {
        SettingActivity setting = open(SettingActivity.class, null);
        assertEquals("性别：男", text(setting, R.id.sex_tv));
        click(setting, R.id.sex_tv);
        // Dialog item 1 picks the second sex. The label changes only after the server answers, and
        // the server stores 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> text(setting, R.id.sex_tv).equals("性别：女"));
        assertEquals("2", serverUser().get("userSex").getAsString());

        click(setting, R.id.nick_tv);
        // The nickname screen is opened from the intent that the settings click started, and its
        // field starts with the current name.
        FixNickActivity nick = open(FixNickActivity.class, shadowOf(setting).getNextStartedActivity());
        assertEquals("文化达人", text(nick, R.id.name_et));
        // A single space counts as no nickname and is refused before any request.
        type(nick, R.id.name_et, " ");
        click(nick, R.id.commit_btn);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.name_et, "港岛漫游者");
        click(nick, R.id.commit_btn);
        // The screen finishes after a successful save. userSex stays 2 because editUserInfo
        // changes only the keys a request sends, and the stored user in MyApplication takes the
        // new name.
        waitFor(nick::isFinishing);
        assertEquals("港岛漫游者", serverUser().get("userName").getAsString());
        assertEquals("2", serverUser().get("userSex").getAsString());
        assertEquals("港岛漫游者", MyApplication.getUserinfo().getUserName());

        click(setting, R.id.logout_btn);
        // Logging out clears the login state and closes settings.
        assertFalse(MyApplication.islogin());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void passwordChangeThenLogIn() throws Exception {
        FixPswActivity psw = open(FixPswActivity.class, null);
        type(psw, R.id.old_psw_et, "bad");
        type(psw, R.id.psw_et, "abc");
        type(psw, R.id.psw2_et, "abd");
        // Mismatched new passwords are refused locally, so the toast is read without waiting.
        click(psw, R.id.commit_btn);
        assertEquals("两次输入的密码不一致", toast());
        type(psw, R.id.psw2_et, "abc");
        click(psw, R.id.commit_btn);
        // The server compares the old-password parameter with the stored password and answers
        // 原密码错误 on a mismatch.
        waitFor(() -> "原密码错误".equals(toast()));
        type(psw, R.id.old_psw_et, "123456");
        click(psw, R.id.commit_btn);
        waitFor(psw::isFinishing);
        // Logging in with the MD5 of abc returns user 1. Login compares userPwd with the stored
        // password as plain strings, so the server now stores that hash.
        assertEquals("1", new LoginPswModel().post("13800000000", MD5Utils.MD5("abc")).blockingFirst().getData().getUserId());
    }

    private static int rows(Activity screen) {
        // Counts the rows in the adapter, which holds every page loaded so far.
        return ((ListView) screen.findViewById(R.id.swipe_target)).getAdapter().getCount();
    }

    @Test
    public void lastThirtyDaysAgainstWholeHistory() throws Exception {
        // These 25 records are dated two days back, so they fall inside both the last-30-days list
        // and the full history.
        for (int i = 0; i < 25; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", "1");
            record.addProperty("integralChange", "+1");
            record.addProperty("changeReason", "签到");
            record.addProperty("time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
            server.db.getAsJsonArray("scores").add(record);
        }
        MyScoreActivity last = open(MyScoreActivity.class, null);
        waitFor(() -> rows(last) == 20);
        // The server sorts records newest first, so a daily check-in at the top means a seeded
        // record is newer than the ones added here.
        assertTrue(((ListView) last.findViewById(R.id.swipe_target)).getAdapter().getItem(0).toString().startsWith("+10  每日签到"));
        ((CustomSwipeLoadLayout) last.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Pages are 20 rows, so 28 means the second page of the 30-day list held 8.
        waitFor(() -> rows(last) == 28);

        click(last, R.id.more_btn);
        // MoreScoreActivity is opened from the intent that the more button started.
        MoreScoreActivity all = open(MoreScoreActivity.class, shadowOf(last).getNextStartedActivity());
        CustomSwipeLoadLayout swipe = (CustomSwipeLoadLayout) all.findViewById(R.id.swipeToLoadLayout);
        waitFor(() -> rows(all) == 20);
        swipe.setLoadingMore(true);
        waitFor(() -> rows(all) == 30);
        swipe.setRefreshing(true);
        // Refreshing replaces the loaded rows with the first 20 instead of adding to them.
        waitFor(() -> rows(all) == 20);
    }

    @Test
    public void chooseInterestTags() throws Exception {
        // The flag is cleared first, so the final assertion proves that the commit set it.
        StaticBean.UserTagHasUpdata = false;
        // The tag list is fetched from the server through ActTagModel and passed in as the list
        // extra.
        SelectMoreTagActivity select = open(SelectMoreTagActivity.class,
                new Intent().putExtra("list", new ActTagModel().post().blockingFirst().getData()));
        GridView grid = (GridView) select.findViewById(R.id.gv1);
        TestUtil.tap((CustomRippleView) select.findViewById(R.id.commit_rv));
        // Committing with no tag selected is refused locally.
        assertEquals("至少选择一个标签", toast());

        // The reset button toggles. The first tap selects all (status 1, label 取消全选) and the
        // second clears all (status 2).
        TestUtil.tap((CustomRippleView) select.findViewById(R.id.resetall_rv));
        assertEquals("取消全选", text(select, R.id.resetall_tv));
        assertEquals("1", ((ActTagBean.Datainfo) grid.getAdapter().getItem(3)).getStatus());
        TestUtil.tap((CustomRippleView) select.findViewById(R.id.resetall_rv));
        assertEquals("2", ((ActTagBean.Datainfo) grid.getAdapter().getItem(3)).getStatus());

        // Clicking views from getView toggles items 1 and 2 in the adapter's data, so views
        // fetched afterwards show the new state: grey 0xFFEEEEEE when off, colorPrimary when on.
        grid.getAdapter().getView(1, null, grid).performClick();
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals(0xFFEEEEEE, ((ColorDrawable) grid.getAdapter().getView(0, null, grid).getBackground()).getColor());
        assertEquals(select.getColor(R.color.colorPrimary), ((ColorDrawable) grid.getAdapter().getView(1, null, grid).getBackground()).getColor());
        TestUtil.tap((CustomRippleView) select.findViewById(R.id.commit_rv));
        waitFor(select::isFinishing);
        // setUserTag stores userSelectTag exactly as sent, so this is the two chosen tag names
        // joined by a comma.
        assertEquals("展览,讲座", serverUser().get("userSelectTag").getAsString());
        assertTrue(StaticBean.UserTagHasUpdata);
    }
}
