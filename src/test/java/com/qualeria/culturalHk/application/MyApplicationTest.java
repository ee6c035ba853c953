/*
 * Checks that stored user JSON alone decides login, that the culturalHk.server property overrides
 * NetWorkManager's base URL, and what the MD5 helper outputs.
 */
package com.qualeria.culturalHk.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualeria.culturalHk.network.NetWorkManager;
import com.qualeria.culturalHk.util.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void storedUserDecidesLogin() {
        // With nothing stored, the user id reads as an empty string, not null.
        assertFalse(MyApplication.islogin());
        assertEquals("", MyApplication.getUserinfo().getUserId());

        // commit() writes synchronously, so the next islogin() call already sees the stored user.
        MyApplication.sharepref.edit().putString("userinfo", "{\"userId\":\"u1\",\"userName\":\"阿明\"}").commit();
        assertTrue(MyApplication.islogin());
        assertEquals("阿明", MyApplication.getUserinfo().getUserName());

        MyApplication.clearPref();
        assertFalse(MyApplication.islogin());
        assertEquals("1.0", MyApplication.getVersion());
    }

    @Test
    public void serverSettingReplacesBaseUrl() {
        System.clearProperty("culturalHk.server");
        assertEquals("http://api-main.example/", NetWorkManager.builder().getRetrofit("http://api-main.example/").baseUrl().toString());
        // The property replaces whatever base URL is passed; the finally block clears it so later
        // tests get the passed URL again.
        System.setProperty("culturalHk.server", "http://127.0.0.1:8089/");
        try {
            assertEquals("http://127.0.0.1:8089/", NetWorkManager.builder().getRetrofit("http://api-main.example/").baseUrl().toString());
        } finally {
            System.clearProperty("culturalHk.server");
        }
        // Compared against a fixed 32-digit lower-case digest.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.MD5("123456"));
    }
}
