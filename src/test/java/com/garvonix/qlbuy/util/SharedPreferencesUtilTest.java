/*
 * Checks SharedPreferencesUtil against the raw qlbuy preferences file. Stored credentials must not
 * appear as their plain values there, yet read back unchanged. Unset keys give defaults, and a
 * list of strings kept in preferences comes back equal.
 */
package com.garvonix.qlbuy.util;

import android.content.Context;

import com.garvonix.qlbuy.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    /**
     * Reads the stored string directly, without the util's decoding; null means the key was never
     * written.
     */
    private String stored(String key) {
        return App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void credentialsAreStoredEncryptedAndReadBack() {
        SharedPreferencesUtil.setCustomerId(1024);
        SharedPreferencesUtil.setUserName("13800138000");
        SharedPreferencesUtil.setUserPwd("e14fcd72fc01736928c70c08a0328de5");

        assertNotEquals("1024", stored("customerId"));
        // Uses contains, so a stored form that merely embeds the number also fails.
        assertFalse(stored("userName").contains("13800138000"));
        assertNotEquals("e14fcd72fc01736928c70c08a0328de5", stored("password"));

        assertEquals(1024, SharedPreferencesUtil.getCustomerId());
        assertEquals("13800138000", SharedPreferencesUtil.getUserName());
        assertEquals("e14fcd72fc01736928c70c08a0328de5", SharedPreferencesUtil.getUserPwd());
    }

    @Test
    public void valuesNeverStoredReadBackAsDefaults() {
        // Robolectric gives each test fresh preferences, so nothing written in another test shows
        // here; -1 and empty strings are the defaults.
        assertEquals(-1, SharedPreferencesUtil.getCustomerId());
        assertEquals("", SharedPreferencesUtil.getUserName());
        assertEquals("", SharedPreferencesUtil.getUserPwd());
    }

    @Test
    public void objectKeptInPreferencesComesBackEqual() throws Exception {
        ArrayList<String> codes = new ArrayList<>(Arrays.asList("10000001", "10000002"));
        SharedPreferencesUtil.setObjectToShared("ui", codes);
        assertEquals(codes, SharedPreferencesUtil.getObjectFromShared("ui"));
    }
}
