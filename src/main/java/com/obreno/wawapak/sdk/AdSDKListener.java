/*
 * Callbacks an ad SDK reports through at each stage of an ad (loaded, shown, clicked, closed,
 * failed), each carrying the originating request.
 */
package com.obreno.wawapak.sdk;

import com.obreno.wawapak.sdk.data.AdvertRequest;

public interface AdSDKListener {
    // 加载成功
    void onLoaded(AdvertRequest adInfo);

    // 展示成功
    void onSuccess(AdvertRequest adInfo);

    // 广告点击
    void onClick(AdvertRequest adInfo);

    // 广告关闭
    void onClose(AdvertRequest adInfo);

    // 广告失败
    void onFail(AdvertRequest adInfo);
}
