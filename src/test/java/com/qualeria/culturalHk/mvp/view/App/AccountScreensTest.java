/*
 * Drives the account screens through their views: each activity is opened with TestUtil.open,
 * fields are typed into, buttons are clicked, and started intents are followed from one screen to
 * the next. next waits for a started activity, because some screens start the next one only after
 * a server reply. Codes are read from the server's db the same way a user would read a text
 * message. tearDown stops the server and clears the QQ account given to ShareSDK, so the next QQ
 * login starts with no account.
 */
package com.qualeria.culturalHk.mvp.view.App;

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

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        ShareSDK.giveAccount(QQ.NAME, null);
    }

    private String code(String phone) {
        return server.db.getAsJsonObject("codes").get(phone).getAsString();
    }

    private static Intent next(Activity screen) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so the wait does not use up the intent
        // that the next line returns.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The helper counts a login as done once the screen finishes; a failed login never finishes
     * it.
     */
    private static void login(String phone, String psw) throws Exception {
        LoginPswActivity login = open(LoginPswActivity.class, null);
        type(login, R.id.phone_et, phone);
        type(login, R.id.psw_et, psw);
        click(login, R.id.commit_btn);
        waitFor(login::isFinishing);
    }

    @Test
    public void registerFromSentCodeThenLogIn() throws Exception {
        LoginPswActivity login = open(LoginPswActivity.class, null);
        click(login, R.id.register_btn);
        LoginSendMsgActivity send = open(LoginSendMsgActivity.class, next(login));
        // With the phone empty, the screen shows a toast and starts nothing.
        click(send, R.id.send_btn);
        assertEquals("请输入手机号", toast());
        type(send, R.id.phone_et, "13911112222");
        click(send, R.id.send_btn);
        Intent toRegister = next(send);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = open(RegisterActivity.class, toRegister);
        type(register, R.id.code_et, code("13911112222"));
        type(register, R.id.name_et, "阿明");
        // Without a password the form is refused on the screen with a toast.
        click(register, R.id.commit_btn);
        assertEquals("请填写验证码、昵称和密码", toast());
        type(register, R.id.psw_et, "pw1");
        click(register, R.id.commit_btn);
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());

        login("13911112222", "pw1");
        assertTrue(MyApplication.islogin());
        assertEquals("阿明", MyApplication.getUserinfo().getUserName());
    }

    @Test
    public void wrongPasswordStaysLoggedOut() throws Exception {
        LoginPswActivity login = open(LoginPswActivity.class, null);
        click(login, R.id.commit_btn);
        assertEquals("请输入手机号和密码", toast());
        type(login, R.id.phone_et, "13800000000");
        type(login, R.id.psw_et, "654321");
        click(login, R.id.commit_btn);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // While logged out, isloginAndToLogin returns false and also starts the login screen,
        // which the next line reads.
        assertFalse(MyApplication.isloginAndToLogin(login));
        assertEquals(LoginPswActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void lostPasswordResetThenLogIn() throws Exception {
        LoginResetPswOneActivity one = open(LoginResetPswOneActivity.class, null);
        type(one, R.id.phone_et, "13800000000");
        click(one, R.id.send_btn);
        LoginResetPswTwoActivity two = open(LoginResetPswTwoActivity.class, next(one));
        type(two, R.id.code_et, code("13800000000"));
        type(two, R.id.psw_et, "new1");
        type(two, R.id.psw2_et, "new2");
        // Mismatched passwords are refused on the screen before any reset request.
        click(two, R.id.commit_btn);
        assertEquals("两次输入的密码不一致", toast());
        type(two, R.id.psw2_et, "new1");
        click(two, R.id.commit_btn);
        waitFor(two::isFinishing);

        login("13800000000", "new1");
        assertEquals("1", MyApplication.getUserinfo().getUserId());
    }

    @Test
    public void qqLoginWithTheGivenAccount() throws Exception {
        LoginPswActivity login = open(LoginPswActivity.class, null);
        // With no QQ account given, the QQ login fails with a toast and the user stays logged out.
        click(login, R.id.qq_btn);
        assertEquals("QQ登录失败", toast());
        assertFalse(MyApplication.islogin());

        // The account's gender "m" ends up as user sex "1", as checked below.
        ShareSDK.giveAccount(QQ.NAME, new PlatformDb("qq-openid-7", "小明", "http://img.example/q.png", "m"));
        click(login, R.id.qq_btn);
        waitFor(login::isFinishing);
        assertEquals("小明", MyApplication.getUserinfo().getUserName());
        assertEquals("1", MyApplication.getUserinfo().getUserSex());
    }
}
