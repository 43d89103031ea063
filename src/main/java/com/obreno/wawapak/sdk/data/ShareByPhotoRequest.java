/*
 * Share request for a local photo: the photo path is handed to ShareRequest as its url, so getUrl
 * returns the path.
 */
package com.obreno.wawapak.sdk.data;

public class ShareByPhotoRequest extends ShareRequest {

    public ShareByPhotoRequest(int sessionType, String photoPath, int shareFuctionid) {
        super(sessionType, photoPath, shareFuctionid);
    }


    /**
     * The path is printed under the label url because it is read from the shared base field.
     */
    @Override
    public String toString() {
        return "ShareByPhotoRequest{" +
                "sessionType=" + getSessionType() +
                ", url='" + getUrl() + '\'' +
                ", shareFuctionid=" + getShareFuctionid() +
                '}';
    }
}
