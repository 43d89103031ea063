/*
 * Abstract base holding the fields shared by every share request. Subclasses decide what url
 * holds: a file path for ShareByPhotoRequest or a link for ShareByUrlRequest.
 */
package com.obreno.wawapak.sdk.data;

public abstract class ShareRequest {
    private final int sessionType;  //分享到对话或者空间
    private final String url;       //要分享的文件,或者链接
    private final int shareFuctionid;    //本地回调

    /**
     * All three fields are final, so a share request cannot change after it is built.
     */
    public ShareRequest(int sessionType, String url,  int shareFuctionid) {
        this.sessionType = sessionType;
        this.url = url;
        this.shareFuctionid = shareFuctionid;
    }

    public int getSessionType() {
        return sessionType;
    }

    public String getUrl() {
        return url;
    }

    public int getShareFuctionid() {
        return shareFuctionid;
    }
}
