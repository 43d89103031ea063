/*
 * Adapts HMS Ads to the AdvertSDKAdapter hooks for a splash ad, an interstitial and a rewarded
 * video. The splash flow starts in splashOnCreate, passes the permission check into
 * loadAndShowSplashAd, and starts a ten second timeout. A load failure, a dismissal, the timeout,
 * a restart or a multi-window change all lead to jump(), and hasPaused lets that reach goToMain
 * only once per splash. An interstitial or reward request shows an ad that is already loaded, or
 * loads one and shows it on success; closing the ad starts a preload with no request. Results go
 * back to script callbacks through AdvertUtil.sayYesToLuaFunc.
 */
package com.ww.charge.sdkHelp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.obreno.velretix.sdk.huaweilib.R;
import com.obreno.wawapak.sdk.data.AdvertRequest;
import com.obreno.wawapak.sdk.impl.AdvertSDKAdapter;
import com.obreno.wawapak.sdk.util.AdvertUtil;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

/**
 * Only one instance exists, created by the holder class below, so ad objects and splash state are
 * shared by every caller.
 */
public class HuaWeiPPSAdHelper extends AdvertSDKAdapter {

    /**
     * Placement ids stay empty until initAppliaction reads them from string resources, so loads
     * issued earlier use those empty values.
     */
    private String ad_id_splash = "";

    private String ad_id_video = "";
    private String ad_id_inter = "";
    /**
     * The delay is in milliseconds, 10 * 1000 = 10000, so the splash timeout fires ten seconds
     * after a load starts.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Set in splashOnCreate. loadAndShowSplashAd and the timeout handler both dereference it, so
     * they depend on splashOnCreate having run first.
     */
    private Activity splashActivity = null;
    /**
     * Guards jump() so goToMain runs once per splash. jump() and splashOnStop set it; a new
     * splash (splashOnCreate) and splashOnRestart clear it.
     */
    private boolean hasPaused = false;
    private InterstitialAd interstitialAd;
    /**
     * The request whose interstitial is shown. A preloaded ad's listener was made with no request,
     * so its open and click callbacks go to this one.
     */
    private AdvertRequest interShowRequest;
    /**
     * Created lazily on the first reward load and then reused; each load attaches a new listener.
     */
    private RewardAd rewardedAd;
    private SplashView splashView;


    /**
     * Adds the two permissions to the base adapter's needed list, which checkPermissions and
     * checkAndRequestPermissions are later called against.
     */
    private HuaWeiPPSAdHelper() {
        addNeedPermission(Manifest.permission.READ_PHONE_STATE);
        addNeedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The JVM initialises the holder class on the first getInstance call, so the instance is built
     * lazily and only once.
     */
    private static class SingletonClassInstance {
        static final HuaWeiPPSAdHelper instance = new HuaWeiPPSAdHelper();
    }

    public static HuaWeiPPSAdHelper getInstance() {
        return SingletonClassInstance.instance;
    }

    @Override
    public void initAppliaction(Application application) {
        super.initAppliaction(application);
        ad_id_splash = application.getString(R.string.HuaWei_PPS_splash_posid);
        ad_id_video = application.getString(R.string.HuaWei_PPS_video_posid);
        ad_id_inter = application.getString(R.string.HuaWei_PPS_inter_posid);


    }


    @Override
    public void splashOnCreate(Activity activity, Bundle savedInstanceState) {
        super.splashOnCreate(activity, savedInstanceState);
        hasPaused = false;
        // The SDK is initialised with the splash activity before its layout is set.
        // loadAndShowSplashAd later looks up the SplashView and logo area in this layout.
        HwAds.init(activity);
        splashActivity = activity;
        activity.setContentView(R.layout.hw_activity_splash);

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        // Runs after the permission prompt. If the needed permissions are now held the splash ad
        // loads; otherwise the app goes straight to main without an ad.
        if (checkPermissions(activity)) {
            showSplashAd(activity);
        } else {
            goToMain(activity);
        }

    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);


    }

    // To close the current activity and enter the next page
    private void jump() {
        // Example: the ad is dismissed and then the timeout fires. The first call sets the flag
        // and goes to main, and the second call only logs.
        if (! hasPaused) {
            hasPaused = true;
            // Navigates from PhoneTool's current activity, not from splashActivity.
            goToMain(PhoneTool.getActivity());
        } else {
            Log.i(TAG, "has paused");
        }
    }

    private void loadAndShowSplashAd() {
        Log.i(TAG, "Start to load ad");
        // Request Ads
        AdParam adParam = new AdParam.Builder().build();

        // These lookups return views only because splashOnCreate set the hw_activity_splash layout
        // on splashActivity.
        splashView = splashActivity.findViewById(R.id.splash_ad_view);
        splashView.setAdDisplayListener(adDisplayListener);
        splashView.setSloganResId(R.drawable.hw_default_slogan);
        splashView.setLogo(splashActivity.findViewById(R.id.logo_area));
        splashView.setMediaNameResId(R.string.hw_media_name);
        splashView.setAudioFocusType(1);
        splashView.load(ad_id_splash, 0, adParam, splashAdLoadListener);
        Log.i(TAG, "End to load ad");
        // Any pending timeout is removed before a new one is scheduled, so only one is queued per
        // load. After 10000 ms the handler calls jump() if the splash still has window focus.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    @Override
    public boolean showSplashAd(Activity activity) {

        // When this returns false nothing is loaded here, and onRequestPermissionsResult later
        // decides between loading and going to main.
        if (checkAndRequestPermissions(activity)) {
            loadAndShowSplashAd();
        }

        // Returns true whether or not a load started.
        return true;
    }

    private void loadInterstitialAd(boolean showImme, AdvertRequest adverreq) {
        // A fresh ad and listener are made on every load, bound to the current activity. Load
        // failures go to this call's request; open and click go to the request being shown.
        interstitialAd = new InterstitialAd(PhoneTool.getActivity());
        interstitialAd.setAdId(ad_id_inter);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // interstitial load success
                if (showImme) {
                    // showImme is true only for a load started by showInterstitial. This call
                    // therefore finds the ad loaded and shows it.
                    showInterstitial(adverreq);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.d(TAG, "interstitial Ad load failed with error code: " + errorCode);
                if (adverreq != null) {
                    AdvertUtil.sayYesToLuaFunc(adverreq.getFailCall());
                }


            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Preloads a replacement with a null request, so a failure of that load fires no
                // script callback.
                loadInterstitialAd(false, null);

            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "interstitial onAdClicked");
                super.onAdClicked();
                if (interShowRequest != null) {
                    AdvertUtil.sayYesToLuaFunc(interShowRequest.getClickCall());
                }

            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "interstitial onAdOpened");
                super.onAdOpened();
                if (interShowRequest != null) {
                    AdvertUtil.sayYesToLuaFunc(interShowRequest.getSuccessCall());
                }

            }
        });

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    private void showInterstitial(AdvertRequest adverreq) {
        // The request is recorded before the load check, so open and click callbacks reach it even
        // from a preloaded ad's listener. If no ad is ready, a load with showImme true shows the
        // ad on success.
        interShowRequest = adverreq;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(PhoneTool.getActivity());
        } else {
            loadInterstitialAd(true, adverreq);

        }
    }

    @Override
    public boolean showInterAd(AdvertRequest adverreq) {
        LogWawa.i(TAG+"showInterAd:"+"request="+adverreq);
        showInterstitial(adverreq);
        return true;
    }

    private void loadRewardAd(boolean showImme, AdvertRequest adverreq) {


        // The RewardAd is built once with the current activity and video id. Each call makes a new
        // listener that captures this call's showImme and request.
        if (rewardedAd == null) {
            rewardedAd = new RewardAd(PhoneTool.getActivity(), ad_id_video);
        }
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Failed callback to ad load. A null request means a preload, so no script
                // callback is fired.
                Toast.makeText(PhoneTool.getActivity(), "onRewardAdFailedToLoad errorCode is :" + errorCode, Toast.LENGTH_LONG).show();
                if (adverreq != null) {
                    AdvertUtil.sayYesToLuaFunc(adverreq.getFailCall());
                }
            }

            @Override
            public void onRewardedLoaded() {
                // Callback to ad loading success.
                if (showImme) {

                    // Only reached for a user request, so adverreq here is the caller's non-null
                    // request.
                    rewardAdShow(adverreq);
                }

            }
        };

        AdParam adParam = new AdParam.Builder().build();
        rewardedAd.loadAd(adParam, listener);
    }

    private void rewardAdShow(AdvertRequest adverreq) {

        // If the ad is not loaded, nothing is shown and no script callback fires.
        if (rewardedAd.isLoaded()) {
            Activity activity = PhoneTool.getActivity();
            rewardedAd.show(activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    LogWawa.i(TAG + "onRewardAdOpened");
                    // Opening the ad reports through the cache-success call, while the success
                    // call is kept for onRewarded.
                    AdvertUtil.sayYesToLuaFunc(adverreq.getCacheSuccessCall());
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // Playback Failure callback,errorCode for error code
                    Toast.makeText(activity, "onRewardAdFailedToShow errorCode is :" + errorCode, Toast.LENGTH_LONG).show();
                    AdvertUtil.sayYesToLuaFunc(adverreq.getFailCall());
                }

                @Override
                public void onRewardAdClosed() {
                    // Reward ad closed callback.
                    loadRewardAd(false, null);
                }

                @Override
                public void onRewarded(Reward reward) {
                    // The user has obtained the reward.
                    LogWawa.i(TAG + "onRewarded");
                    // The success callback fires only when the reward is granted, not on open or
                    // close. A preload then starts with no request.
                    AdvertUtil.sayYesToLuaFunc(adverreq.getSuccessCall());
                    loadRewardAd(false, null);

                }
            });
        }
    }

    @Override
    public boolean showVideoAd(AdvertRequest adverreq) {
        LogWawa.i(TAG + "showVideoAd " + "request = " + adverreq);
        // A cached ad is shown at once; otherwise a load is started that shows the ad when
        // onRewardedLoaded fires.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardAdShow(adverreq);
        } else {

            loadRewardAd(true, adverreq);
        }
        return true;
    }

    // Splash ad loading timeout processing
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The splash ends on timeout only while it has window focus. Returning false leaves
            // the message to Handler.handleMessage as well.
            if (splashActivity.hasWindowFocus()) {
                jump();
            }

            return false;
        }
    });

    /**
     * isInMultiWindowMode exists only from API level N, so earlier versions report false.
     */
    private boolean isMultiWin(Activity activity) {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ret = activity.isInMultiWindowMode();
        }
        return ret;
    }

    @Override
    public void splashOnRestart(Activity activity) {
        super.splashOnRestart(activity);

        // The flag is cleared before jump(), so returning to a stopped splash always goes to main
        // once.
        hasPaused = false;
        jump();
    }

    @Override
    public void splashOnStop(Activity activity) {
        super.splashOnStop(activity);

        // Stopping cancels the pending timeout and sets the flag, so load callbacks that arrive
        // while stopped do not navigate. splashOnRestart clears it again.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
    }

    @Override
    public void splashOnConfigurationChanged(Activity activity, Configuration newConfig) {
        super.splashOnConfigurationChanged(activity, newConfig);

        // Entering multi-window mode during the splash skips straight to main.
        if (isMultiWin(activity)) {
            jump();
        }
    }

    private SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
            // Callback to ad loading success
            Log.i(TAG, "SplashAdLoadListener onAdLoaded.");

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Failed callback to ad load.
            Log.i(TAG, "SplashAdLoadListener onAdFailedToLoad, errorCode: " + errorCode);
            // Error codes 0, 2 and 3 each get their own message, and any other code is shown in a
            // generic one. Every branch then ends the splash through jump().
            if (errorCode == 0) {
                Toast.makeText(PhoneTool.getActivity(), "内部错误", Toast.LENGTH_LONG).show();
            } else if (2 == errorCode) {
                Toast.makeText(PhoneTool.getActivity(), "由于网络连接错误导致广告请求失败", Toast.LENGTH_LONG).show();
            } else if (3 == errorCode) {
                Toast.makeText(PhoneTool.getActivity(), "广告请求成功，但是服务器没有返回可用的广告素材", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PhoneTool.getActivity(), "广告错误码：" + errorCode, Toast.LENGTH_LONG).show();
            }
            jump();
        }

        @Override
        public void onAdDismissed() {
            // Ad exit callback.
            Log.i(TAG, "SplashAdLoadListener onAdDismissed.");
            // Dismissing the ad ends the splash the same way a failure does.
            jump();
        }
    };
    /**
     * Exposure and click are only logged; no script callback is fired.
     */
    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            // Callback to ad exposure.
            Log.i(TAG, "SplashAdDisplayListener onAdShowed.");

        }

        @Override
        public void onAdClick() {
            // Ad click callback.
            Log.i(TAG, "SplashAdDisplayListener onAdClick.");

        }
    };

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        // splashView is set only in loadAndShowSplashAd, so lifecycle calls made before a splash
        // load skip it.
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (splashView != null) {
            splashView.resumeView();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (splashView != null) {
            splashView.destroyView();
        }
    }

}
