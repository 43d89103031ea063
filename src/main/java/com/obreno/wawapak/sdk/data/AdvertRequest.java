/*
 * Holds the parameters of one advert request. Three identifiers are fixed at construction, and the
 * remaining int handles, flags and position id are filled in afterwards through setters. Nothing
 * here interprets the int values; they are only stored and returned, and toString prints every
 * field for logging.
 */
package com.obreno.wawapak.sdk.data;

public class AdvertRequest {
    private final int reqFlag;
    private final int advertType;
    private final int sceneID;
    /**
     * The four int handles default to 0 until their setters are called, so a handle that was never
     * set cannot be told apart from one explicitly set to 0.
     */
    private int cacheSuccessCall;
    private int failCall;
    private int successCall;
    private int clickCall;
    /**
     * Both ad-kind flags start false and are set independently; nothing in this class stops both
     * being true at once.
     */
    private boolean nativeAd;
    private boolean fullVideoAd;
    /**
     * posId stays null until setPosId is called, and toString then prints the text null for it.
     */
    private String posId;

    public AdvertRequest(int reqFlag, int advertType, int sceneID) {
        this.reqFlag = reqFlag;
        this.advertType = advertType;
        this.sceneID = sceneID;
    }

    public int getReqFlag() {
        return reqFlag;
    }

    public int getAdvertType() {
        return advertType;
    }

    public int getSceneID() {
        return sceneID;
    }

    public int getCacheSuccessCall() {
        return cacheSuccessCall;
    }

    public void setCacheSuccessCall(int cacheSuccessCall) {
        this.cacheSuccessCall = cacheSuccessCall;
    }

    public int getFailCall() {
        return failCall;
    }

    public void setFailCall(int failCall) {
        this.failCall = failCall;
    }

    public int getSuccessCall() {
        return successCall;
    }

    public void setSuccessCall(int successCall) {
        this.successCall = successCall;
    }

    public int getClickCall() {
        return clickCall;
    }

    public void setClickCall(int clickCall) {
        this.clickCall = clickCall;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(boolean nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean isFullVideoAd() {
        return fullVideoAd;
    }

    public void setFullVideoAd(boolean fullVideoAd) {
        this.fullVideoAd = fullVideoAd;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    @Override
    public String toString() {
        return "AdvertRequest{" +
                "reqFlag=" + reqFlag +
                ", advertType=" + advertType +
                ", sceneID=" + sceneID +
                ", cacheSuccessCall=" + cacheSuccessCall +
                ", failCall=" + failCall +
                ", successCall=" + successCall +
                ", clickCall=" + clickCall +
                ", nativeAd=" + nativeAd +
                ", fullVideoAd=" + fullVideoAd +
                ", posId=" + posId +
                '}';
    }
}
