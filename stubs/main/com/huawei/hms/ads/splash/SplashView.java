/*
 * Stand-in for HMS ads' splash view, a real view that a layout inflates. It shows the slogan
 * while it loads; on the main thread's next turn an ad with a slot id loads, shows and is
 * dismissed, and one without fails to load.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends RelativeLayout {
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener();
    private View logo;
    private int mediaNameResId;
    private int audioFocusType;
    private boolean destroyed;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setLogo(View logo) {
        this.logo = logo;
    }

    public void setMediaNameResId(int resId) {
        this.mediaNameResId = resId;
    }

    public void setAudioFocusType(int audioFocusType) {
        this.audioFocusType = audioFocusType;
    }

    /**
     * Orientation and adParam are ignored and nothing is fetched, unlike HMS: one posted turn
     * reports loaded, showed and dismissed, or fails with code 1 for an empty slot id, unless
     * destroyView came first.
     */
    public void load(final String adId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (TextUtils.isEmpty(adId)) {
                    listener.onAdFailedToLoad(AdParam.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                listener.onAdLoaded();
                displayListener.onAdShowed();
                listener.onAdDismissed();
            }
        });
    }

    /**
     * Pausing and resuming do nothing in this stub.
     */
    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
        destroyed = true;
    }
}
