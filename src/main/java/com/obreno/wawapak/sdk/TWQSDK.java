/*
 * Account-linking, sharing and friend-adding calls. The interface does not extend BaseSDK, so
 * SDKHolder reaches only an implementation that also implements BaseSDK and is configured as
 * SDKConf.TWQSDK.
 */
package com.obreno.wawapak.sdk;

import com.obreno.wawapak.sdk.data.LoginRequest;
import com.obreno.wawapak.sdk.data.ShareByPhotoRequest;
import com.obreno.wawapak.sdk.data.ShareByUrlRequest;

public interface TWQSDK {
    void associationForQQ(LoginRequest request);

    void associationForWX(LoginRequest request);

    void loginForWXTiXian(LoginRequest request);

    void shareByUrlForWX(ShareByUrlRequest request);

    void shareByPhotoForWX(ShareByPhotoRequest request);

    boolean addWXFriend(String wxNumber);

    boolean addQQFriend(String qqNumber);
}
