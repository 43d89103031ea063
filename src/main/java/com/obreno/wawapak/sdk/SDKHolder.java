/*
 * Static registry and dispatcher for optional adapter SDKs. On the first attachBaseContext or
 * initApplication call, it reads a comma-separated resource list of SDK names, keeps every name in
 * sdkNameSet and puts each name SDKConf recognises into sdkConfMap. Lifecycle, permission, touch,
 * exit and shutdown calls are then fanned out to every configured SDK, while charge, advert, login
 * and sharing calls go to one SDK chosen by type or name. Instances are resolved by reflection on
 * every call from the configuration's class name, through a static getInstance method or a no-arg
 * constructor.
 */
package com.obreno.wawapak.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.obreno.wawapak.sdk.conf.RequestCodeEnum;
import com.obreno.wawapak.sdk.conf.SDKConf;
import com.obreno.wawapak.sdk.data.ChargeRequest;
import com.obreno.wawapak.sdk.data.ExitRequest;
import com.obreno.wawapak.sdk.data.LoginRequest;
import com.obreno.wawapak.sdk.data.ShareByPhotoRequest;
import com.obreno.wawapak.sdk.data.ShareByUrlRequest;
import com.obreno.wawapak.sdk.util.LoginUtil;
import com.prisadex.ddz.lib.R;
import com.ww.platform.utils.LogWawa;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lua.PermissionUtil;

public final class SDKHolder {
    private static final String TAG = SDKHolder.class.getSimpleName() + "...";

    /**
     * Package prepended to a configured class name that has no dot, so "Foo" becomes
     * "com.ww.charge.sdkHelp.Foo"; a name containing a dot is used as the full class name.
     */
    private static final String PREFIX_PACK = "com.ww.charge.sdkHelp.";

    /**
     * Recognised configurations keyed by SDKConf.getName(); every fan-out and lookup iterates this
     * map, and because it is a HashMap the order in which SDKs are visited is not defined.
     */
    private static final Map<String, SDKConf> sdkConfMap = new HashMap<>();

    /**
     * Every raw name from the resource list, including names SDKConf does not recognise;
     * containsOtherSdk answers from this set, and initOtherSdk treats an empty set as meaning the
     * list has not been loaded yet.
     */
    private static final Set<String> sdkNameSet = new HashSet<>();

    /**
     * Set by initApplication and null before then; getAppInstance returns it unchanged.
     */
    private static Application app;

    /**
     * Loads the configured list only while sdkNameSet is empty and the platform_for_other_sdk
     * string is non-empty, so whichever of attachBaseContext and initApplication runs second does
     * nothing here. Names are split on commas without trimming, so "A, B" yields "A" and " B". An
     * empty resource string leaves both collections empty, and every later call reads the string
     * again.
     */
    private static void initOtherSdk(Context context) {
        String otherSdk = context.getString(R.string.platform_for_other_sdk);
        if (sdkNameSet.isEmpty() && !TextUtils.isEmpty(otherSdk)) {
            LogWawa.i(TAG + " initOtherSdk:otherSdk=" + otherSdk);
            String[] sdkNames = otherSdk.split(",");
            for (String sdkName : sdkNames) {
                sdkNameSet.add(sdkName);
                SDKConf conf = SDKConf.nameOf(sdkName);
                // For "A,B" where SDKConf.nameOf returns null for B, sdkNameSet becomes {A,B} but
                // sdkConfMap holds only A, so B never receives lifecycle calls.
                if (conf != null) {
                    sdkConfMap.put(conf.getName(), conf);
                }
            }
            LogWawa.i("initOtherSdk sdkNameSet=" + sdkNameSet + ",sdkConfMap=" + sdkConfMap);
        }
    }

    public static Application getAppInstance() {
        return app;
    }

    /**
     * The application is stored before the list is loaded, so getAppInstance already returns it
     * while each resolved SDK runs initAppliaction.
     */
    public static void initApplication(Application app) {
        SDKHolder.app = app;
        initOtherSdk(app);
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.initAppliaction(app);
            }
        }
    }

    /**
     * Loads the list itself as well, so it works whether it runs before or after initApplication;
     * only the first of the two fills the collections.
     */
    public static void attachBaseContext(Context context) {
        initOtherSdk(context);
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.attachBaseContext(context);
            }
        }
    }

    /**
     * Forwards the splash activity's onCreate to every configured SDK, and the splash methods
     * below do the same for the other splash events. Each SDK is resolved again on every call, so
     * an SDK whose class can't be loaded or isn't a BaseSDK is skipped without notice.
     */
    public static void splashOnCreate(Activity activity, Bundle savedInstanceState) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnCreate(activity, savedInstanceState);
            }
        }
    }

    public static void splashOnResume(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnResume(activity);
            }
        }
    }

    public static void splashOnPause(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnPause(activity);
            }
        }
    }

    public static void splashOnDestroy(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnDestroy(activity);
            }
        }
    }

    public static void splashOnNewIntent(Activity activity, Intent intent) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnNewIntent(activity, intent);
            }
        }
    }

    public static void splashOnRestart(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnRestart(activity);
            }
        }
    }

    public static void splashOnConfigurationChanged(Activity activity, Configuration newConfig) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnConfigurationChanged(activity, newConfig);
            }
        }
    }

    public static void splashOnStop(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.splashOnStop(activity);
            }
        }
    }

    /**
     * Requests the app's permissions with RequestCodeEnum.DEFAULT's code before forwarding
     * onCreate; the matching result later reaches only SDKs whose getRequestCode returns that same
     * code.
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        PermissionUtil.checkAndRequestAppPermissions(activity, RequestCodeEnum.DEFAULT.code());
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onCreate(activity, savedInstanceState);
            }
        }
    }

    /**
     * This method and the ones down to onRestart forward the main activity's lifecycle to every
     * configured SDK in map order, with no filtering.
     */
    public static void onStop(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onStop(activity);
            }
        }
    }

    public static void onDestroy(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onDestroy(activity);
            }
        }
    }

    public static void onResume(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onResume(activity);
            }
        }
    }

    public static void onPause(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onPause(activity);
            }
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onNewIntent(activity, intent);
            }
        }
    }

    public static void onStart(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onStart(activity);
            }
        }
    }

    public static void onRestart(Activity activity) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onRestart(activity);
            }
        }
    }

    /**
     * Unlike permission results, every activity result goes to every SDK whatever its requestCode,
     * so each SDK has to pick out its own codes.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onActivityResult(activity, requestCode, resultCode, data);
            }
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            // Filters by request code: an SDK whose getRequestCode differs from requestCode gets
            // nothing, even if it requested permissions itself with another code.
            if (baseSDK != null && baseSDK.getRequestCode() == requestCode) {
                baseSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Offers the exit to the SDKs one at a time and stops at the first whose exit returns true. If
     * none does, including when no SDK is configured, LoginUtil.exitLocal handles the request. The
     * result tells the caller whether an SDK took over the exit.
     */
    public static boolean exit(ExitRequest request, Activity activity) {
        boolean ret = false;
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null && baseSDK.exit(request, activity)) {
                ret = true;
                break;
            }
        }
        LogWawa.i(TAG + "exit ret=" + ret);
        if (!ret) {
            LoginUtil.exitLocal(request);
        }
        return ret;
    }

    /**
     * Routes a payment to the SDK registered for request.getChargeType(), and request must be
     * non-null. Returns true as soon as an SDK is found, even if charge then throws: the Throwable
     * becomes a chargeFail call with a message such as "XyzSDK charge fail:<message>". A false
     * result means no SDK handles the type, which always applies to types <= 0.
     */
    public static boolean charge(ChargeRequest request, Activity activity) {
        ChargeSDK chargeSDK = getChargeSDK(request.getChargeType());
        if (chargeSDK != null) {
            LogWawa.i(TAG + " charge:request=" + request);
            try {
                chargeSDK.charge(request, activity);
            } catch (Throwable throwable) {
                chargeSDK.chargeFail(request, chargeSDK.getClass().getSimpleName() + " charge fail:" + throwable.getMessage());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * conf must be non-null because its name is read before the try block. The Lua handler
     * nHandlerID is called in the finally block, so it gets the empty string when the SDK isn't
     * available or when getLocation throws, and in the second case the exception still propagates
     * afterwards.
     */
    public static String getLocation(SDKConf conf, int nHandlerID) {
        BaseSDK baseSDK = getBaseSDK(conf.getName());
        String location = "";
        try {
            if (baseSDK != null) {
                location = baseSDK.getLocation();
            }
            LogWawa.i(TAG + " getLocation name=" + conf.getName() + ",location=" + location);
        } finally {
            Cocos2dxHelper.callLuaFunctionWithString(nHandlerID, location);
        }
        return location;
    }

    /**
     * True for any name in the resource list, even one SDKConf did not recognise; null gives
     * false.
     */
    public static boolean containsOtherSdk(String sdkName) {
        return sdkName != null && sdkNameSet.contains(sdkName);
    }

    /**
     * Checks only the configurations and loads no SDK, so this can return true while getAdvertSDK
     * returns null for the same type.
     */
    public static boolean containsAdverType(int adType) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            if (sdkConf.containsAdSdkType(adType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-positive types never match. Otherwise the first configuration in HashMap order that
     * claims the type wins, so when two configurations claim one type, which one is chosen is not
     * defined.
     */
    private static SDKConf getChargeSDKConf(int type) {
        if (type <= 0) {
            return null;
        }
        for (SDKConf sdkConf : sdkConfMap.values()) {
            if (sdkConf.containsChargeType(type)) {
                return sdkConf;
            }
        }
        return null;
    }

    /**
     * A missing class yields null. A public getInstance method is invoked with a null receiver, so
     * it must be static, and otherwise the no-arg constructor builds a new object on every call.
     * Exceptions from either path are thrown to the caller.
     */
    private static Object getSdkClass(String className) throws InvocationTargetException, IllegalAccessException, InstantiationException {
        if (className == null) return null;
        Method getInstance = null;
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className.indexOf(".") != -1 ? className : PREFIX_PACK + className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            getInstance = clazz.getMethod("getInstance");
        } catch (NoSuchMethodException e) {
        }
        Object ret = null;
        // getInstance is still null here when the class has no public getInstance, and that case
        // falls back to construction.
        if (getInstance != null) {
            ret = getInstance.invoke(null);
        } else {
            ret = clazz.newInstance();
        }
        LogWawa.i(TAG + "End getSdkClass sdk=" + ret);
        return ret;
    }

    /**
     * Empty, null or unlisted names give null.
     */
    public static BaseSDK getBaseSDK(String sdkName) {
        if (!TextUtils.isEmpty(sdkName)) {
            return getBaseSDK(sdkConfMap.get(sdkName));
        }
        return null;
    }

    /**
     * Throws nothing: any failure while loading or creating the class is printed and turns into
     * null, as does an object that isn't a BaseSDK.
     */
    public static BaseSDK getBaseSDK(SDKConf sdkConf) {
        if (sdkConf == null) return null;

        Object obj = null;
        try {
            obj = getSdkClass(sdkConf.getClassName());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return obj instanceof BaseSDK ? (BaseSDK) obj : null;
    }

    /**
     * null when the name is unknown or the SDK does not also implement LoginSDK.
     */
    public static LoginSDK getLoginSDK(String sdkName) {
        Object obj = getBaseSDK(sdkName);
        return obj instanceof LoginSDK ? (LoginSDK) obj : null;
    }

    /**
     * Returns the first configuration claiming adType whose instance implements AdvertSDK; a
     * claiming configuration whose class fails to load or isn't an AdvertSDK is skipped, and the
     * search goes on.
     */
    public static AdvertSDK getAdvertSDK(int adType) {
        AdvertSDK ret = null;
        for (SDKConf sdkConf : sdkConfMap.values()) {
            if (sdkConf.containsAdSdkType(adType)) {
                Object advertSDK = getBaseSDK(sdkConf);
                if (advertSDK instanceof AdvertSDK) {
                    ret = ((AdvertSDK) advertSDK);
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * null when no configuration claims the type, the class can't be created, or the object
     * doesn't implement ChargeSDK.
     */
    public static ChargeSDK getChargeSDK(int type) {
        SDKConf chargeSdkConf = getChargeSDKConf(type);
        Object obj = getBaseSDK(chargeSdkConf);
        return obj instanceof ChargeSDK ? (ChargeSDK) obj : null;
    }

    /**
     * Compares case-insensitively against each class name as stored, so "foo" matches a
     * configuration holding "Foo" but the prefixed full name does not; a null className matches
     * nothing.
     */
    public static SDKConf getSDKConfByClassName(String className) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            if (sdkConf.getClassName().equalsIgnoreCase(className)) {
                return sdkConf;
            }
        }
        return null;
    }

    /**
     * TWQSDK does not extend BaseSDK, so the object is found only if it implements both interfaces
     * and is configured under SDKConf.TWQSDK's name.
     */
    private static TWQSDK getTWQSDK() {
        SDKConf sdkConf = sdkConfMap.get(SDKConf.TWQSDK.getName());
        Object obj = getBaseSDK(sdkConf);
        return obj instanceof TWQSDK ? (TWQSDK) obj : null;
    }

    /**
     * This method, associationForWX and loginForWXTiXian pass the request to the TWQSDK and return
     * true; false means only that this SDK isn't available.
     */
    public static boolean associationForQQ(LoginRequest request) {
        LogWawa.i(TAG + "associationForQQ request=" + request);

        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            sdk.associationForQQ(request);
            LogWawa.i(TAG + "associationForQQ ok!");
            return true;
        }
        return false;
    }

    public static boolean associationForWX(LoginRequest request) {
        LogWawa.i(TAG + "associationForWX request=" + request);
        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            sdk.associationForWX(request);
            LogWawa.i(TAG + "associationForWX ok!");
            return true;
        }
        return false;
    }

    public static boolean loginForWXTiXian(LoginRequest req) {
        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            sdk.loginForWXTiXian(req);
            return true;
        }
        return false;
    }

    /**
     * isTimeLine is parsed only after the SDK is found, so "1" becomes 1, and a non-numeric value
     * throws NumberFormatException out of this method.
     */
    public static boolean shareByUrlForWX(String isTimeLine, String title, String desc, String url, String webImg, int hander) {
        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            ShareByUrlRequest request = new ShareByUrlRequest(Integer.parseInt(isTimeLine), title, desc, url, webImg, hander);
            sdk.shareByUrlForWX(request);
            return true;
        }
        return false;
    }

    public static boolean shareByPhotoForWX(String isTimeLine, String photoPath, int hander) {
        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            sdk.shareByPhotoForWX(new ShareByPhotoRequest(Integer.parseInt(isTimeLine), photoPath, hander));
            return true;
        }
        return false;
    }

    /**
     * The boolean from the SDK's addWXFriend is dropped, so true here only says the TWQSDK was
     * found; addQQFriend below works the same way.
     */
    public static boolean addWXFriend(String wechatNumber) {
        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            sdk.addWXFriend(wechatNumber);
            return true;
        }
        return false;
    }

    public static boolean addQQFriend(String qqNumber) {
        TWQSDK sdk = getTWQSDK();
        if (sdk != null) {
            sdk.addQQFriend(qqNumber);
            return true;
        }
        return false;
    }

    // 分发屏幕事件
    public static void dispatchTouchEvent(MotionEvent event) {
        // Every touch event resolves each configured SDK again by reflection before forwarding the
        // event.
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * Forwards shutdown to every configured SDK but clears neither sdkConfMap nor sdkNameSet.
     */
    public static void onShutdown(Context context) {
        for (SDKConf sdkConf : sdkConfMap.values()) {
            BaseSDK baseSDK = getBaseSDK(sdkConf);
            if (baseSDK != null) {
                baseSDK.onShutdown(context);
            }
        }
    }
}
