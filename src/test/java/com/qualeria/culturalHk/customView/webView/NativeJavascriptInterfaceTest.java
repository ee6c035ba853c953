/*
 * Calls the web view's JavaScript bridge the way a page would and checks what follows: the
 * screen's views, activities started from the page, server records and static flags. setUp starts
 * the API server, clears StaticBean.UserLoginUpdata, launches NativeWebViewActivity with a url
 * extra, and takes the object registered on its web view under the name "android". Login state
 * lives in MyApplication, so tests that need a user call logIn before the bridge call that reads
 * it. tearDown stops the server and resets the share outcome to cancel, so a chosen outcome does
 * not carry into later tests.
 */
package com.qualeria.culturalHk.customView.webView;

import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.customView.GigPicView.GalleryAdapter;
import com.qualeria.culturalHk.customView.GigPicView.PictureViewFra;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.mvp.view.App.LoginPswActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/** The bridge's calls as a page makes them, through the screen that registered it. */
@RunWith(RobolectricTestRunner.class)
public class NativeJavascriptInterfaceTest {
    private ApiServer server;
    private ActivityController<NativeWebViewActivity> controller;
    private NativeWebViewActivity page;
    private NativeJavascriptInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        // The flag is static and outlives a test, and signOutGoesToLogin sets it to true, so each
        // test starts with it cleared.
        StaticBean.UserLoginUpdata = false;
        controller = Robolectric.buildActivity(NativeWebViewActivity.class,
                new Intent().putExtra("url", "http://m.hub.example/page.html")).setup();
        page = controller.get();
        // The cast assumes the registered object is a NativeJavascriptInterface, so this is the
        // same instance a page's script would call.
        bridge = (NativeJavascriptInterface) shadowOf(page.webview).getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets the outcome that shareAddsScoreOnTheServer preselects.
        OnekeyShare.chooseOutcome(null, OnekeyShare.CANCEL);
    }

    private static void logIn() {
        // A user with only an id and a name is enough for MyApplication to count as logged in, and
        // id 1 then shows up in URLs the bridge builds, such as userId=1 for the order list.
        MyApplication.setUserinfo(new Gson().fromJson("{\"userId\":\"1\",\"userName\":\"文化达人\"}", UserBean.Datainfo.class));
    }

    private String opened() {
        // getNextStartedActivity removes the intent from the queue, so each call reads a new one;
        // with none started, the next line throws NullPointerException.
        Intent intent = shadowOf(page).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void loginStateAndUserInfo() throws Exception {
        assertEquals("http://m.hub.example/page.html", shadowOf(page.webview).getLastLoadedUrl());
        assertFalse(bridge.userIsLogin());
        logIn();
        assertTrue(bridge.appsdk_userIsLogin());
        JSONObject info = new JSONObject(bridge.getUserInfo());
        assertEquals("1", info.getString("userId"));
        assertEquals("文化达人", info.getString("userName"));
        assertEquals("1.0", info.getString("appVersion"));
        assertEquals("android", new JSONObject(bridge.getDeviceInfo()).getString("platform"));
    }

    @Test
    public void pagesTheBridgeOpens() {
        bridge.enterNewWindow("http://m.hub.example/next.html");
        assertEquals(".customView.webView.NativeWebViewActivity http://m.hub.example/next.html", opened());
        // Type 1 is handled and returns 1; userId is empty in the query because no one is logged
        // in yet.
        assertEquals(1, bridge.accessAppPage(1, "a1"));
        assertTrue(opened().endsWith("preActivityDetail.do?activityId=a1&userId=&sourceCode=hk"));
        bridge.accessAppPage(2, "v1");
        assertTrue(opened().endsWith("venueDetailIndex.do?venueId=v1&userId=&sourceCode=hk"));
        // Type 7 starts nothing while logged out, while type 99 is unknown and returns 0.
        bridge.accessAppPage(7, null);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(0, bridge.accessAppPage(99, null));

        // Type 10 sends the user to login and keeps the given url for the reload checked after
        // resume.
        bridge.accessAppPage(10, "http://m.hub.example/back.html");
        assertEquals(LoginPswActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        logIn();
        bridge.accessAppPage(7, null);
        assertTrue(opened().endsWith("wcOrderList.do?userId=1&sourceCode=hk"));
        // back from the login page the page reloads where it asked for the login
        controller.pause().resume();
        assertEquals("http://m.hub.example/back.html", shadowOf(page.webview).getLastLoadedUrl());
        assertFalse(StaticBean.UserLoginUpdata);
    }

    @Test
    public void titleShareButtonAndPictures() throws Exception {
        bridge.changeNavTitle("活动详情");
        assertEquals("活动详情", page.titleTv.getText().toString());
        bridge.setAppShareButtonStatus(true);
        assertEquals(View.VISIBLE, page.wvcommit.getVisibility());
        assertEquals(View.VISIBLE, page.wvcommitIv.getVisibility());
        bridge.setAppShareButtonStatus(false);
        assertEquals(View.GONE, page.wvcommit.getVisibility());

        // The first argument picks the shown picture and the second is a semicolon-separated list,
        // so the second of three pictures gives selected position 1.
        bridge.appPhotoBrowser("http://img.example/2.jpg", "http://img.example/1.jpg;http://img.example/2.jpg;http://img.example/3.jpg");
        Intent intent = shadowOf(page).getNextStartedActivity();
        PictureViewFra viewer = TestUtil.open(PictureViewFra.class, intent);
        assertEquals(3, viewer.gallery.getCount());
        assertEquals(1, viewer.gallery.getSelectedItemPosition());
        // views asked for again and again are not all kept: only those on screen and the last one
        GalleryAdapter pictures = (GalleryAdapter) viewer.gallery.getAdapter();
        for (int i = 0; i < 5; i++) {
            pictures.getView(0, null, viewer.gallery);
        }
        // The private list is read by reflection: after five requests for position 0 it must hold
        // only the children on screen plus one.
        Field kept = GalleryAdapter.class.getDeclaredField("imageViews");
        kept.setAccessible(true);
        assertEquals(viewer.gallery.getChildCount() + 1, ((List<?>) kept.get(pictures)).size());
    }

    @Test
    public void shareAddsScoreOnTheServer() throws Exception {
        logIn();
        // Preselects a completed QQ share, so shareByApp finishes without any share UI.
        OnekeyShare.chooseOutcome(QQ.NAME, OnekeyShare.COMPLETE);
        bridge.shareByApp("{\"title\":\"音乐会\",\"desc\":\"冬季\",\"link\":\"http://m.hub.example/a1\",\"addIntegral\":\"1\",\"imgUrl\":\"\"}");
        waitFor(() -> "分享送积分成功".equals(TestUtil.toast()));
        // Index 5 is the record this share added, since the second share below brings the array to
        // seven entries.
        JsonElement last = server.db.getAsJsonArray("scores").get(5);
        assertEquals("分享：http://m.hub.example/a1", last.getAsJsonObject().get("changeReason").getAsString());
        // the page's own picture, not cached yet, is fetched and shared
        bridge.shareByApp("{\"link\":\"http://m.hub.example/a2\",\"addIntegral\":\"1\",\"imgUrl\":\"assets://app_icon.png\"}");
        waitFor(() -> server.db.getAsJsonArray("scores").size() == 7);
        // An asset path that is not yet cached must be fetched for the share, and getFileInfo then
        // points to a file that exists.
        assertTrue(bridge.getFileInfo("assets://app_icon.png").exists());
    }

    @Test
    public void signOutGoesToLogin() {
        logIn();
        // Sign-out clears the login, finishes the page, sets the update flag, stores the url to
        // reload after the next login, and starts the login screen.
        bridge.appSignOut("http://m.hub.example/mine.html");
        assertFalse(MyApplication.islogin());
        assertTrue(page.isFinishing());
        assertTrue(StaticBean.UserLoginUpdata);
        assertEquals("http://m.hub.example/mine.html", StaticBean.WebViewRefreshUrl);
        assertEquals(LoginPswActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
