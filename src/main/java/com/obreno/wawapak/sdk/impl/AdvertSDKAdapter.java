/*
 * Base advertising adapter whose show methods return false and which serves as its own ad event
 * listener. Each listener callback takes a Lua callback stored on the AdvertRequest and hands it
 * to AdvertUtil.sayYesToLuaFunc. Subclasses override the show methods and pass adListener to their
 * ad SDK.
 */
package com.obreno.wawapak.sdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.obreno.wawapak.sdk.AdSDKListener;
import com.obreno.wawapak.sdk.AdvertSDK;
import com.obreno.wawapak.sdk.conf.AdvertConst;
import com.obreno.wawapak.sdk.data.AdvertRequest;
import com.obreno.wawapak.sdk.util.AdvertUtil;

public class AdvertSDKAdapter extends BaseSDKAdapter implements AdvertSDK, AdSDKListener {

    /**
     * Points at this instance, so events a subclass reports through it reach the Lua-forwarding
     * callbacks below.
     */
    protected final AdSDKListener adListener = this;

    /**
     * Reads the string resource as the fallback, then prefers the request's own position id.
     */
    public final String getPosId(final AdvertRequest req, final Activity act, final int resId) {
        return getPosId(req, getPosId(req, act.getString(resId)));
    }

    /**
     * Uses def when the request's id is null or empty, e.g. "" with def "123" gives "123".
     */
    public final String getPosId(final AdvertRequest req, final String def) {
        return !TextUtils.isEmpty(req.getPosId()) ? req.getPosId() : def;
    }

    @Override
    public void onLoaded(AdvertRequest request) {
        // Only a video request carries a cache-success call; other loads get no Lua callback here.
        if (request.getReqFlag() == AdvertConst.AD_VIDEO) {
            AdvertUtil.sayYesToLuaFunc(request.getCacheSuccessCall());
        }
    }

    /**
     * Default shows nothing and returns false, as the other show methods do.
     */
    public boolean showSplashAd(final Activity act) {
        return false;
    }

    public boolean showBannerAd(final AdvertRequest req) {
        return false;
    }

    public void closeBannerAd() {

    }

    public boolean showVideoAd(final AdvertRequest req) {
        return false;
    }

    public boolean showInterAd(final AdvertRequest req) {
        return false;
    }

    @Override
    public void onClick(AdvertRequest request) {
        AdvertUtil.sayYesToLuaFunc(request.getClickCall());
    }

    @Override
    public void onSuccess(AdvertRequest request) {
        AdvertUtil.sayYesToLuaFunc(request.getSuccessCall());
    }

    @Override
    public void onFail(AdvertRequest request) {
        AdvertUtil.sayYesToLuaFunc(request.getFailCall());
    }

    @Override
    public boolean doClickAction(AdvertRequest request) {
        return false;
    }

    @Override
    public void onClose(AdvertRequest request) {

    }

}
