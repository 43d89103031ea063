/*
 * Ad operations that an SDK adds on top of BaseSDK; SDKHolder.getAdvertSDK returns the first
 * configured implementation whose configuration claims a given ad type.
 */
package com.obreno.wawapak.sdk;

import android.app.Activity;

import com.obreno.wawapak.sdk.data.AdvertRequest;

public interface AdvertSDK extends BaseSDK {

    // 启动开屏广告
    boolean showSplashAd(Activity activity);

    // 显示banner
    boolean showBannerAd(AdvertRequest request);

    // 关闭banner
    void closeBannerAd();

    // 显示视频广告
    boolean showVideoAd(AdvertRequest request);

    // 显示插屏
    boolean showInterAd(AdvertRequest request);

    // 广告奖励上报
    boolean doClickAction(AdvertRequest request);

}
