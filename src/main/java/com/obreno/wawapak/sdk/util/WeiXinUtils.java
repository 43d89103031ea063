/*
 * Forwards WX share requests to SDKHolder, posting each call to the activity's UI thread so the
 * method returns before sharing begins. The share function id passes through unchanged, and
 * nothing is returned to the caller.
 */
package com.obreno.wawapak.sdk.util;

import com.obreno.wawapak.sdk.SDKHolder;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

public class WeiXinUtils {
    /**
     * SDKHolder takes the session type first and the URL second, which is the reverse of this
     * method's own parameter order.
     */
    public static void shareByPhotos(final  String url,final String sessiontype,final  int  wxshareFuctionid){
        LogWawa.i("WeiXinUtils  shareByPhotos = "+"type=1,url="+url);
        PhoneTool.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.shareByPhotoForWX(sessiontype,url,wxshareFuctionid);
            }
        });
    }
    /**
     * The arguments go to SDKHolder in the same order they arrive; only the log line formats them.
     */
    public static void shareByUrl(final String sessiontype ,final String title,final  String des,final String url,final String photoUrl,final  int wxshareFuctionid){
        LogWawa.i("WeiXinUtils  shareByUrlForWX = "+"type="+sessiontype+",url="+url+
                "titl="+title+",des="+des+",photoUrl="+photoUrl);
        PhoneTool.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.shareByUrlForWX(sessiontype,title,des,url,photoUrl,wxshareFuctionid);
            }
        });
    }

}
