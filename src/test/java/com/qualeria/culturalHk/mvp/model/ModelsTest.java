/*
 * Calls each model class against the API server and blocks on blockingFirst, so every request is
 * done before its assertion runs. status joins a ResultBean's status and message. The list helpers
 * join ids or names in the order the server returns them, so one string checks both which items
 * came back and their order. Verification codes and stored records are read straight from the
 * server's db, and a new server is started in setUp and stopped in tearDown.
 */
package com.qualeria.culturalHk.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.entity.ActivityListBean;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.entity.UserScore30DaysBean;
import com.qualeria.culturalHk.entity.VenueListBean;
import com.qualeria.culturalHk.util.MD5Utils;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** The app's models and services against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /**
     * lostPasswordAndThirdLogin expects the forget-password request to reject this number, so it
     * is not registered when a test starts.
     */
    private static final String PHONE = "13911112222";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the code the server stored for the phone under "codes"; if no code was sent for it,
     * get returns null and getAsString throws.
     */
    private String code(String phone) {
        return server.db.getAsJsonObject("codes").get(phone).getAsString();
    }

    private String status(ResultBean bean) {
        return bean.getStatus() + " " + bean.getMsg();
    }

    @Test
    public void registerLoginAndAccount() {
        assertEquals("200 成功", status(new SendTelMsgModel().post(PHONE).blockingFirst()));
        // A wrong code is rejected with status 500 before the right code, read from the db,
        // registers the user.
        assertEquals("500 验证码错误", status(new RegisterModel().post("000000x", "阿明", PHONE, MD5Utils.MD5("pw")).blockingFirst()));
        assertEquals("200 成功", status(new RegisterModel().post(code(PHONE), "阿明", PHONE, MD5Utils.MD5("pw")).blockingFirst()));
        // After registration, asking for a register code for the same phone fails, and an empty
        // phone is rejected too.
        assertEquals("500 该手机号已注册", status(new SendTelMsgModel().post(PHONE).blockingFirst()));
        assertEquals("500 手机号不能为空", status(new SendTelMsgModel().post("").blockingFirst()));

        // Login gets an MD5 hash, not the plain password; on failure the test checks only the
        // message.
        assertEquals("手机号或密码错误", new LoginPswModel().post(PHONE, MD5Utils.MD5("wrong")).blockingFirst().getMsg());
        String userId = new LoginPswModel().post(PHONE, MD5Utils.MD5("pw")).blockingFirst().getData().getUserId();
        assertEquals("阿明", new UserInfoModel().post(userId).blockingFirst().getData().getUserName());

        // The arguments are user id, sex "2", new name, phone and an empty last field; only the
        // sex is read back.
        new FixUserInfoModel().post(userId, "2", "阿明明", PHONE, "").blockingFirst();
        assertEquals("2", new UserInfoModel().post(userId).blockingFirst().getData().getUserSex());
        // FixPswModel is given plain passwords, while the login below gets the MD5 of the new one
        // and still resolves to the same user id.
        assertEquals("500 原密码错误", status(new FixPswModel().post(userId, "wrong", "pw2").blockingFirst()));
        new FixPswModel().post(userId, "pw", "pw2").blockingFirst();
        assertEquals(userId, new LoginPswModel().post(PHONE, MD5Utils.MD5("pw2")).blockingFirst().getData().getUserId());

        new UserSetTagModel().post("演出,展览", userId).blockingFirst();
        // The test expects the newly registered user at index 1 of the server's users array,
        // holding the tags as one comma-joined string.
        assertEquals("演出,展览", server.db.getAsJsonArray("users").get(1).getAsJsonObject().get("userSelectTag").getAsString());
    }

    @Test
    public void lostPasswordAndThirdLogin() {
        assertEquals("500 该手机号未注册", status(new ForgetPswSendMsgModel().post(PHONE).blockingFirst()));
        // This number is registered, as user "1", so the code request succeeds and stores a code
        // for the reset.
        new ForgetPswSendMsgModel().post("13800000000").blockingFirst();
        assertEquals("500 验证码错误", status(new ForgetPswResetModel().post("13800000000", "x", MD5Utils.MD5("new")).blockingFirst()));
        new ForgetPswResetModel().post("13800000000", code("13800000000"), MD5Utils.MD5("new")).blockingFirst();
        assertEquals("1", new LoginPswModel().post("13800000000", MD5Utils.MD5("new")).blockingFirst().getData().getUserId());

        String id = new LoginTheThirdModel().post("qq-1", "QQ", "", "小红", "http://img.example/h.png", "2").blockingFirst().getData().getUserId();
        assertEquals("小红", new UserInfoModel().post(id).blockingFirst().getData().getUserName());
        // A second third-party login with the same openid returns the same user id rather than
        // creating another account.
        assertEquals(id, new LoginTheThirdModel().post("qq-1", "QQ", "", "小红", "", "2").blockingFirst().getData().getUserId());
    }

    private static String activities(ActivityListBean bean) {
        // Each id is followed by a space and trim drops the last one, so an empty list yields "".
        StringBuilder sb = new StringBuilder();
        for (ActivityListBean.Datainfo d : bean.getData()) {
            sb.append(d.getActivityId()).append(' ');
        }
        return sb.toString().trim();
    }

    private static String venues(VenueListBean bean) {
        StringBuilder sb = new StringBuilder();
        for (VenueListBean.Datainfo d : bean.getData()) {
            sb.append(d.getVenueId()).append(' ');
        }
        return sb.toString().trim();
    }

    private static String teams(TeamListBean bean) {
        StringBuilder sb = new StringBuilder();
        for (TeamListBean.Datainfo d : bean.getData()) {
            sb.append(d.getClubName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void listsAndTags() {
        assertEquals(4, new ActTagModel().post().blockingFirst().getData().size());
        assertEquals("0", new VenueTagModel().post().blockingFirst().getStatus());
        assertEquals("舞蹈", new TeamTagModel().post().blockingFirst().getData().get(0).getTagName());
        assertEquals("沙田", new AreaListModel().post("1").blockingFirst().getData().get(2).getAreaName());
        assertEquals(3, new Activity_Venue_AreaListModel().post("1").blockingFirst().getData().size());
        assertEquals(2, new HomeBannerModel().post("1", "A").blockingFirst().getData().size());
        assertEquals("城市交响音乐会", new HomeActListModel().post().blockingFirst().getData().get(0).getActivityName());
        assertEquals("冬季艺术节", new HomeBrandModel().post().blockingFirst().getData().get(0).getBrandName());
        assertEquals("r1", new WenderfulListModel().post("0", "10", "1", "").blockingFirst().getData().get(0).getReviewId());

        // ActivityListModel has a five-argument and a three-argument form; with "2" as the second
        // argument at most two ids come back, as in "a5 a4".
        assertEquals("a1 a5", activities(new ActivityListModel().post("0", "10", "t1", "", "").blockingFirst()));
        assertEquals("a1 a3", activities(new ActivityListModel().post("0", "10", "", "", "2").blockingFirst()));
        assertEquals("a5 a4", activities(new ActivityListModel().post("0", "2", "", "1", "").blockingFirst()));
        assertEquals("a2 a3", activities(new ActivityListModel().post("1", "2", "").blockingFirst()));
        assertEquals("a3", activities(new ActivityListModel().post("0", "10", "讲座").blockingFirst()));
        assertEquals("v1 v4", venues(new VenueListModel().post("0", "10", "vt1", "").blockingFirst()));
        assertEquals("v3", venues(new VenueListModel().post("0", "10", "", "图书").blockingFirst()));

        TeamListModel teams = new TeamListModel();
        // One TeamListModel instance serves all four queries, each filtering on a different
        // argument.
        assertEquals("维港舞蹈团 尖东街舞队", teams(teams.post("0", "10", "", "ct1", "", "").blockingFirst()));
        assertEquals("狮子山合唱团 尖东街舞队", teams(teams.post("0", "10", "", "", "油尖旺", "").blockingFirst()));
        assertEquals("维港舞蹈团 墨香书画社", teams(teams.post("0", "10", "", "", "", "4").blockingFirst()));
        assertEquals("墨香书画社", teams(teams.post("1", "1", "", "", "", "1").blockingFirst()));
    }

    /**
     * integralChange is kept as the server sends it, sign included, such as "+10".
     */
    private static String scores(UserScore30DaysBean bean) {
        StringBuilder sb = new StringBuilder();
        for (UserScore30DaysBean.Datainfo d : bean.getData()) {
            sb.append(d.getIntegralChange()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void favouritesAndScores() {
        assertEquals("城市交响音乐会", new MyFavoriteListModel().post("0", "20", "1", "2").blockingFirst().getData().get(0).getName());
        assertEquals("v1", new MyFavoriteListModel().post("0", "20", "1", "1").blockingFirst().getData().get(0).getRelateId());
        // Cancelling the same favourite twice succeeds once and then fails with status 500;
        // afterwards a3 heads the list.
        assertEquals("200 成功", status(new CancelFavoriteModel().post("1", "2", "a1").blockingFirst()));
        assertEquals("500 未收藏", status(new CancelFavoriteModel().post("1", "2", "a1").blockingFirst()));
        assertEquals("a3", new MyFavoriteListModel().post("0", "20", "1", "2").blockingFirst().getData().get(0).getRelateId());

        assertEquals("+10 -20 +5", scores(new UserScoreLast30DaysModel().post("1", 20, 0).blockingFirst()));
        assertEquals("+5 +50", scores(new UserScoreEntireModel().post("1", 2, 2).blockingFirst()));
        // The share record is added to the front of the last-30-days list, which grows from the
        // three entries checked above to four.
        new ShareAddScoreModel().post("1", "http://m.hub.example/a1").blockingFirst();
        UserScore30DaysBean last = new UserScoreLast30DaysModel().post("1", 20, 0).blockingFirst();
        assertEquals("分享：http://m.hub.example/a1", last.getData().get(0).getChangeReason());
        assertEquals(4, last.getData().size());
    }

    @Test
    public void versionAndLiveDetail() {
        // A client on version 1.0 is offered 1.1, and a client already on 1.1 gets null data.
        assertEquals("1.1", new CheckVersionModel().post("android", "1.0").blockingFirst().getData().getVersionNo());
        assertNull(new CheckVersionModel().post("android", "1.1").blockingFirst().getData());
        // Live detail data is not a typed bean, so it is read as a Map; an unknown id gives status
        // 500.
        assertEquals("音乐会直播", ((Map<?, ?>) new LiveDetailModel().post("l1").blockingFirst().getData()).get("liveTitle"));
        assertEquals("500", new LiveDetailModel().post("l9").blockingFirst().getStatus());
    }
}
