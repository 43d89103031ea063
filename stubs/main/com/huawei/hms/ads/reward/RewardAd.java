/*
 * Stand-in for HMS ads' rewarded video: an ad with a slot id loads, and a loaded ad that is shown
 * reports opened, rewarded, then closed.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.onRewardAdFailedToLoad(AdParam.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        listener.onRewardedLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(AdParam.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
