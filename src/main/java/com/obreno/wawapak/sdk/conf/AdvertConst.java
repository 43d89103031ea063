/*
 * Integer and string constants for advertising: placement kinds (AD_*), event kinds reported for
 * an ad (OPTYPE_*), click effects (CLICK_ACTION_*), string keys for the splash ad (SPLASH_AD_*)
 * and numeric ids of ad SDKs (TYPE_*). The groups reuse small numbers. For example, 1 is AD_INTER,
 * OPTYPE_SHOW and CLICK_ACTION_DOWNLOAD at once, so a value only has meaning within its own group.
 * SDKConf registers some TYPE_* ids per entry with addAdSdkType and tests them with
 * containsAdSdkType.
 */
package com.obreno.wawapak.sdk.conf;

import java.io.Serializable;

public final class AdvertConst implements Serializable {
    public static final int AD_DEFAULT = 0x00000000; //默认,不常用
    public static final int AD_INTER = 0x00000001; //插屏
    public static final int AD_BANNER = 0x00000002; //banner
    public static final int AD_VIDEO = 0x00000003; //视频
    public static final int AD_NOSHOW = 0x00000004; //插屏也不展示

    /**
     * AD_CLICKACTION is 9, outside the 0 to 4 span of the placement values above, so it cannot be
     * mistaken for one of them.
     */
    public static final int AD_CLICKACTION = 0x00000009;

    /**
     * 广告触发类型： 显示
     */
    public static final int OPTYPE_SHOW = 0x00000001;
    /**
     * 广告触发类型： 点击
     */
    public static final int OPTYPE_CLICK = 0x00000002;
    /**
     * 广告触发类型： 视频开始播放
     */
    public static final int OPTYPE_VIDEOPLAY = 0x00000003;
    /**
     * 广告触发类型： 视频播放结束
     */
    public static final int OPTYPE_VIDEOCOMPLETE = 0x00000004;


    /**
     * 点击效果： 0-默认效果
     */
    public static final int CLICK_ACTION_DEFAULT = 0x00000000;
    /**
     * 点击效果： 1-下载
     */
    public static final int CLICK_ACTION_DOWNLOAD = 0x00000001;
    /**
     * 点击效果： 2-浏览器打开
     */
    public static final int CLICK_ACTION_BROWSER = 0x00000002;

    /*用户是否看过开屏广告*/
    public static final String SPLASH_AD_SHOWED = "SPLASH_AD_SHOWED";
    /**
     * Each SPLASH_AD_* key's text equals its field name. Renaming a field keeps the key text, but
     * editing the string changes it.
     */
    public static final String SPLASH_AD_SWITCH = "SPLASH_AD_SWITCH";
    public static final String SPLASH_AD_SDKTYPE = "SPLASH_AD_SDKTYPE";
    public static final String SPLASH_AD_SHOWED_SDKTYPE = "SPLASH_AD_SHOWED_SDKTYPE";

    // 首页点击广告操作
    // 气球广告SDKTYPE
    public static final int TYPE_SKY_ZM = 305;
    // 旭绿,旭和广告
    public static final int TYPE_LXGGX = 306;

    /**
     * The TYPE_* ids are all distinct but not in sorted order (314 comes before 313). SDKConf
     * compares them by value in a HashSet, so a repeated id would be answered by every entry that
     * registers it.
     */
    public static final int TYPE_BAIDU = 307;
    public static final int TYPE_LX = 308;
    public static final int TYPE_UC = 309;
    public static final int TYPE_XIAOWO = 310;
    public static final int TYPE_ADVERTBD = 311;
    public static final int TYPE_GDTUNION = 314;
    public static final int TYPE_SHENQI = 313;
    public static final int TYPE_UNIPLAYSDK = 315;
    public static final int TYPE_HEMEDIA = 316;
    public static final int TYPE_VIVO = 317;
    public static final int TYPE_YIXIN = 318;
    public static final int TYPE_OPPO = 320;
    public static final int TYPE_YOMOB = 323;
    public static final int TYPE_TOUTIAO = 324;
    public static final int TYPE_MIMO = 325;
    public static final int TYPE_MEIZUAD = 327;
    public static final int TYPE_360AD = 328;
    public static final int TYPE_MOBGIAD = 332;
    public static final int TYPE_TUIAAD = 333;
    public static final int TYPE_HUAWEI_PPS = 336;
    public static final int TYPE_ADMOB = 347;
    public static final int TYPE_LENOVOAD = 350;//联想新广告sdk
    public static final int TYPE_SAMSUNGAD = 351;//三星新广告sdk
}
