/*
 * Immutable holder for one native banner: the constructor sets all eight final fields once, and
 * each getter returns one of them unchanged.
 */
package com.obreno.wawapak.sdk.data;

/**
 * One native banner as an ad SDK delivers it; AdvertUtil.buildNativeBannerInfo turns it into the
 * JSON that Lua reads. The icon path and url may be null.
 */
public class NativeBannerAdInfo {
    private final int sdkType;
    private final int sceneID;
    private final String title;
    private final String desc;
    private final int clickAction;
    /**
     * AdvertUtil.buildNativeBannerInfo writes this value under the key "atcionurl", the spelling
     * NativeBannerTest asserts.
     */
    private final String actionUrl;
    /**
     * When this or iconUrl is null, buildNativeBannerInfo leaves its key out of the JSON instead
     * of writing a null value.
     */
    private final String iconPath;
    private final String iconUrl;

    public NativeBannerAdInfo(int sdkType, int sceneID, String title, String desc, int clickAction,
                              String actionUrl, String iconPath, String iconUrl) {
        this.sdkType = sdkType;
        this.sceneID = sceneID;
        this.title = title;
        this.desc = desc;
        this.clickAction = clickAction;
        this.actionUrl = actionUrl;
        this.iconPath = iconPath;
        this.iconUrl = iconUrl;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getSceneID() {
        return sceneID;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getClickAction() {
        return clickAction;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
