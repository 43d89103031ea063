package com.obreno.wawapak.sdk.util;

import android.app.Activity;

import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.data.ChargeRequest;
import com.obreno.wawapak.sdk.data.ChargeResponse;
import com.ww.charge.entity.PayMenuInfo;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The game's way in to the charge flow, and the way back to Lua with its outcome.
 */
public class ChargeUtils {
    public static final String TAG = "ChargeUtils...";

    /**
     * Returns false when no configured SDK takes chargeType. Otherwise the charge runs later on
     * the UI thread, so true says nothing about its outcome, which reaches payState2Lua.
     */
    public static boolean charge(int chargeType, int menuId, String productName, int price,
                                 String orderInfo, String midUrl, int payState2Lua) {
        PayMenuInfo menuInfo = new PayMenuInfo();
        menuInfo.setChargeType(chargeType);
        menuInfo.setMenuID(menuId);
        menuInfo.setProductName(productName);
        menuInfo.setPrice(price);
        menuInfo.initOrderInfo(orderInfo);
        menuInfo.setMidURL(midUrl);
        final ChargeRequest request = new ChargeRequest(chargeType, menuInfo);
        request.setPayState2Lua(payState2Lua);
        LogWawa.i(TAG + "charge request=" + request);
        if (SDKHolder.getChargeSDK(chargeType) == null) {
            return false;
        }
        final Activity activity = PhoneTool.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.charge(request, activity);
            }
        });
        return true;
    }

    /**
     * Lua receives "state;desc", e.g. "2;支付取消": the PayState's state (0 success, 1 failure,
     * 2 cancel) and the SDK's description.
     */
    public static void chargeCallback(ChargeResponse response) {
        ChargeRequest request = response.getRequest();
        LogWawa.i(TAG + "chargeCallback state=" + response.getPayState() + ",desc=" + response.getDesc() + ",request=" + request);
        Cocos2dxHelper.callLuaFunctionWithString(request.getPayState2Lua(),
                response.getPayState().state() + ";" + response.getDesc());
    }

    /**
     * The menu's cash type is the money type of the charge request body.
     */
    public static int getMoneyTypeByCashType(int cashType) {
        return cashType;
    }
}
