/*
 * Robolectric tests that AdvertUtil.buildNativeBannerInfo writes every NativeBannerAdInfo field
 * under fixed lowercase keys. They also check that callLuaShowNativeBanner hands the same JSON
 * string unchanged to Lua's global notifyNativeBanner, and that null icon fields produce no key.
 */
package com.obreno.wawapak.sdk.util;

import com.obreno.wawapak.sdk.data.NativeBannerAdInfo;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerTest {

    @Test
    public void nativeBannerReachesLuaAsJson() throws Exception {
        String json = AdvertUtil.buildNativeBannerInfo(new NativeBannerAdInfo(336, 4, "标题", "desc", 2,
                "http://127.0.0.1/a", "/sdcard/icon.png", "http://127.0.0.1/icon.png"));
        JSONObject banner = new JSONObject(json);
        assertEquals(336, banner.getInt("sdktype"));
        assertEquals(4, banner.getInt("scene"));
        assertEquals("标题", banner.getString("title"));
        assertEquals("desc", banner.getString("desc"));
        assertEquals(2, banner.getInt("clickaction"));
        // The built JSON uses the key "atcionurl"; this assertion pins that exact spelling.
        assertEquals("http://127.0.0.1/a", banner.getString("atcionurl"));
        assertEquals("/sdcard/icon.png", banner.getString("iconpath"));
        assertEquals("http://127.0.0.1/icon.png", banner.getString("iconurl"));
        // luaCalls is static and collects calls from every test, so it is cleared first to make
        // index 0 this test's call.
        Cocos2dxHelper.luaCalls.clear();
        AdvertUtil.callLuaShowNativeBanner(json);
        assertEquals("lua global notifyNativeBanner <- " + json, Cocos2dxHelper.luaCalls.get(0));
    }

    @Test
    public void iconsWithoutValueAreLeftOut() throws Exception {
        // Null icon path and URL leave both keys absent, so has() is false rather than the value
        // being JSON null.
        JSONObject banner = new JSONObject(AdvertUtil.buildNativeBannerInfo(
                new NativeBannerAdInfo(336, 4, "t", "d", 0, "", null, null)));
        assertFalse(banner.has("iconpath"));
        assertFalse(banner.has("iconurl"));
    }
}
