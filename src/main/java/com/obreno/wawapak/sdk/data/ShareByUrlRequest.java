/*
 * Share request for a link. The link goes into ShareRequest's url field, while the title,
 * description and preview image url are kept here.
 */
package com.obreno.wawapak.sdk.data;

public class ShareByUrlRequest extends ShareRequest {
    private final String title;
    private final String des;
    private final String photoUrl;

    /**
     * url and photoUrl are both Strings in adjacent positions, so the compiler cannot catch them
     * being passed in swapped order; the parent receives url, not photoUrl.
     */
    public ShareByUrlRequest(int sessionType, String title, String des, String url,String photoUrl,int shareFuctionid) {
        super(sessionType, url, shareFuctionid);
        this.title = title;
        this.des = des;
        this.photoUrl=photoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return "ShareByUrlRequest{" +
                "sessionType=" + getSessionType() +
                ", title='" + title + '\'' +
                ", des='" + des + '\'' +
                ", url='" + getUrl() + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", shareFuctionid=" + getShareFuctionid() +
                '}';
    }
}
