/*
 * Bridges a Cocos2d-x Lua layer and the ad SDKs. Show methods wrap the ad type, scene and Lua
 * callback handles in an AdvertRequest. They look up the SDK registered for that type in SDKHolder
 * and post the SDK call to the UI thread of PhoneTool's activity. Native banner data goes to Lua
 * as a JSON string through a Lua global. Splash state is kept in the Cocos2dxPrefsFile
 * preferences.
 */
package com.obreno.wawapak.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obreno.wawapak.sdk.AdvertSDK;
import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.conf.AdvertConst;
import com.obreno.wawapak.sdk.data.AdvertRequest;
import com.obreno.wawapak.sdk.data.NativeBannerAdInfo;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertUtil {
    public static final String TAG = "AdvertUtil...";

    /**
     * This calls the Lua global notifyNativeBanner with the given JSON, such as the string
     * buildNativeBannerInfo returns.
     */
    public static void callLuaShowNativeBanner(String nbJson) {
        LogWawa.i(TAG + "callLuaShowNativeBanner:" + nbJson);
        Cocos2dxHelper.callLuaGlobalFunctionWithString("notifyNativeBanner", nbJson);
    }

    /**
     * luaFunc is a handle to a Lua function, which is invoked with the single string argument
     * "yes".
     */
    public static void sayYesToLuaFunc(int luaFunc) {
        LogWawa.i(TAG + "sayYesToLuaFunc luaFunc=" + luaFunc);
        Cocos2dxHelper.callLuaFunctionWithString(luaFunc, "yes");
    }

    /**
     * nativeBannerAdInfo must be non-null, because only JSONException is caught. The keys must
     * match what the Lua side reads, including "atcionurl" as written. If put fails midway, the
     * fields added so far are still returned.
     */
    public static String buildNativeBannerInfo(NativeBannerAdInfo nativeBannerAdInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdktype", nativeBannerAdInfo.getSdkType());
            jsonObject.put("scene", nativeBannerAdInfo.getSceneID());
            jsonObject.put("title", nativeBannerAdInfo.getTitle());
            jsonObject.put("desc", nativeBannerAdInfo.getDesc());
            jsonObject.put("clickaction", nativeBannerAdInfo.getClickAction());
            jsonObject.put("atcionurl", nativeBannerAdInfo.getActionUrl());
            // The icon keys are written only when present, so Lua can check for their absence.
            if (nativeBannerAdInfo.getIconPath() != null)
                jsonObject.put("iconpath", nativeBannerAdInfo.getIconPath());
            if (nativeBannerAdInfo.getIconUrl() != null)
                jsonObject.put("iconurl", nativeBannerAdInfo.getIconUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogWawa.i(TAG + "buildNativeBannerInfo:" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Writes only when advertType > 0; commit writes synchronously. The keys written here differ
     * from the SPLASH_AD_SDKTYPE and SPLASH_AD_SWITCH keys that getSplashAdInfo reads.
     */
    public static void saveSplashAdInfo(final Activity act, int advertType) {
        // This is the same file getSplashAdInfo reads. A zero or negative advertType leaves it
        // untouched.
        SharedPreferences settings = act.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        if (settings != null && advertType > 0) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(AdvertConst.SPLASH_AD_SHOWED, true);
            editor.putInt(AdvertConst.SPLASH_AD_SHOWED_SDKTYPE, advertType);
            editor.commit();
        }
        LogWawa.i("saveSplashAdInfo advertType=" + advertType);

    }

    /**
     * When the file or a key is missing, both values stay 0. A SplashAdInfo is always returned.
     */
    public static SplashAdInfo getSplashAdInfo(final Activity act) {
        int splashSwitch = 0;
        int advertType = 0;
        SharedPreferences settings = act.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        if (settings != null) {
            advertType = settings.getInt(AdvertConst.SPLASH_AD_SDKTYPE, 0);
            splashSwitch = settings.getInt(AdvertConst.SPLASH_AD_SWITCH, 0);
        }
        LogWawa.i("getSplashAdInfo splashSwitch=" + splashSwitch + ",advertType=" + advertType);
        return new SplashAdInfo(splashSwitch, advertType);
    }

    /**
     * This returns a string instead of a boolean so the value can be handed straight to Lua.
     */
    public static String isHaveAdvert(int advertType) {
        return SDKHolder.containsAdverType(advertType) ? "yes" : "no";
    }

    /**
     * If no SDK is registered for advertType, nothing happens.
     */
    public static void closeBannerAd(int advertType) {
        AdvertSDK sdk = SDKHolder.getAdvertSDK(advertType);
        if (sdk != null) {
            sdk.closeBannerAd();
        }
    }

    /**
     * adStyle 2 marks a native ad and 3 a full-screen video ad; any other value sets neither. The
     * return is true as soon as the call is posted, not when the ad is shown. It is false only
     * when no SDK is registered for the type. PhoneTool.getActivity() must return a live activity.
     */
    public static boolean showInterAd(int advertType, final int scene, final int successLF,
                                      final int clickLF, final int adStyle,String posId) {
        final AdvertRequest adr = new AdvertRequest(AdvertConst.AD_INTER, advertType, scene);
        adr.setSuccessCall(successLF);
        adr.setClickCall(clickLF);
        adr.setNativeAd(adStyle == 2);
        adr.setFullVideoAd(adStyle == 3);
        adr.setPosId(posId);
        LogWawa.i(TAG + "showInterAd request=" + adr);
        final AdvertSDK sdk = SDKHolder.getAdvertSDK(adr.getAdvertType());
        if (sdk != null) {
            // The SDK show call must run on the UI thread. The request and SDK are final locals so
            // the Runnable can capture them.
            PhoneTool.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.showInterAd(adr);
                }
            });

            return true;
        }
        return false;
    }

    /**
     * The request is built the same way as showInterAd, but only adStyle 2 matters here. A value
     * of 3 gets no full-video marking.
     */
    public static boolean showBannerAd(int advertType, final int scene, final int successLF,
                                       final int clickLF, final int adStyle,String posId) {
        final AdvertRequest adr = new AdvertRequest(AdvertConst.AD_BANNER, advertType, scene);
        adr.setSuccessCall(successLF);
        adr.setClickCall(clickLF);
        adr.setNativeAd(adStyle == 2);
        adr.setPosId(posId);
        LogWawa.i(TAG + "showBannerAd request=" + adr);
        final AdvertSDK sdk = SDKHolder.getAdvertSDK(adr.getAdvertType());
        if (sdk != null) {
            PhoneTool.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.showBannerAd(adr);
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Video requests also carry a cache-success and a fail Lua callback, so Lua can react before
     * and after the ad plays.
     */
    public static boolean showVideoAd(int advertType, final int scene, final int cacheLF,
                                      final int failLF,
                                      final int successLF, final int clickLF,
                                      final int adStyle, String posId) {
        final AdvertRequest adr = new AdvertRequest(AdvertConst.AD_VIDEO, advertType, scene);
        adr.setCacheSuccessCall(cacheLF);
        adr.setFailCall(failLF);
        adr.setSuccessCall(successLF);
        adr.setClickCall(clickLF);
        adr.setNativeAd(adStyle == 2);
        adr.setPosId(posId);
        LogWawa.i(TAG + "showVideoAd request=" + adr);
        final AdvertSDK sdk = SDKHolder.getAdvertSDK(adr.getAdvertType());
        if (sdk != null) {
            PhoneTool.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.showVideoAd(adr);
                }
            });

            return true;
        }
        return false;
    }

    /**
     * The SDK lookup is done inside the Runnable on the UI thread, unlike the show methods. The
     * caller gets no sign of whether an SDK existed.
     */
    public static void adSdkDoClickAction(int advertType, final int scene, int adclickLF) {
        final AdvertRequest adr = new AdvertRequest(AdvertConst.AD_CLICKACTION, advertType, scene);
        adr.setClickCall(adclickLF);
        LogWawa.i("Advert adSdkDoClickAction advertType = " + advertType
                + " sceneID = " + scene);
        PhoneTool.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdvertSDK advertSDK = SDKHolder.getAdvertSDK(adr.getAdvertType());
                if (advertSDK != null) {
                    advertSDK.doClickAction(adr);
                }
            }
        });
    }
}
