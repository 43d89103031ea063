/*
 * Drives the started app through App.call with the one-line commands the Lua game sends, then
 * checks the printed return value and the Lua calls recorded meanwhile. Each test launches a fresh
 * app and clears statics again, so run() can cut out just what one command added. The cases cover
 * permissions, HMS login, logout, anti-addiction reports, ads, WeChat and QQ calls, clipboard,
 * files, location and SDK lookups.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.obreno.velretix.sdk.huaweilib.R;
import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.conf.ChargeTypeConst;
import com.obreno.wawapak.sdk.conf.SDKConf;
import com.ww.charge.sdkHelp.HuaWeiHMSPayHelper;
import com.ww.charge.sdkHelp.HuaWeiPPSAdHelper;

import org.cocos2dx.driver.App;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calls the Lua game makes, typed as the start command reads them, and what Lua receives. */
public class LuaCallsTest extends AppTestBase {
    private static final String LOGIN = "com.obreno.wawapak.sdk.util.LoginUtil.";
    private static final String ADVERT = "com.obreno.wawapak.sdk.util.AdvertUtil.";
    private App app;

    @Before
    public void start() throws ReflectiveOperationException {
        app = App.start();
        // JUnit runs the base class's clearStatics before this method, and the launch itself
        // records Lua calls such as the boot permission answer. Clearing again keeps those out of
        // every test's list.
        clearStatics();
    }

    /**
     * call() pumps until the app is idle, so whatever the command sets off is already recorded
     * when it returns. With 3 entries before and one added, the result is subList(3, 4).
     */
    private List<String> run(String line) throws Exception {
        int before = lua().size();
        app.call(line);
        return lua().subList(before, lua().size());
    }

    @Test
    public void permissionAskedByLuaIsAnswered() throws Exception {
        assertEquals(List.of("lua global onAndroidPermission <- 10,1"), run("org.cocos2dx.lua.PermissionUtil.requestPermission 10"));
        app.allowPermissions = false;
        assertEquals(List.of("lua global onAndroidPermission <- 11,-1"), run("org.cocos2dx.lua.PermissionUtil.requestPermission 11"));
    }

    @Test
    public void loginWithASignedInPlayerSendsAccountAndPassword() throws Exception {
        System.setProperty("hms.player", "p-42");
        List<String> received = run(LOGIN + "LoginSdk 11 12 13");
        assertEquals(1, received.size());
        // Only the first callback id, 11, is answered. The pattern pins the player id and the
        // fixed fields, and accepts any digits and Base64-alphabet text where the test does not
        // fix the value.
        assertTrue(received.get(0), received.get(0).matches(
                "lua function 11 <- p-42;100000001,200000001,\\d+,1,[A-Za-z0-9+/=]+;;114"));
    }

    @Test
    public void loginWithoutAPlayerIsCancelledOnTheSignInScreen() throws Exception {
        // With hms.player unset, the second callback id, 12, receives LoginCancel and the first
        // gets nothing.
        assertEquals(List.of("lua function 12 <- LoginCancel"), run(LOGIN + "LoginSdk 11 12 13"));
        assertEquals("OTHER", app.call(LOGIN + "getLoginType"));
        assertEquals("huaweihms", app.call(LOGIN + "getLoginSdkName"));
    }

    @Test
    public void logoutLeavesTheSdkAndSendsTheGameToTheLoginScene() throws Exception {
        assertEquals(List.of(), run(LOGIN + "Logout"));
        // Logout reaches Lua with nothing; only logoutToLoginScene sets the global, with an empty
        // value.
        assertEquals(List.of("lua global lua_logout_for_native <- "), run(LOGIN + "logoutToLoginScene"));
    }

    @Test
    public void antiAddictionEventsFollowTheServerLogin() throws Exception {
        String info = "{\"authState\":-1,\"age\":0,\"useSdkAnit\":0,\"canPopupAuth\":1}";
        // Before SerVerLoginSuccess the state is not forwarded. After it, the same four arguments
        // come back as JSON in the order authState, age, useSdkAnit, canPopupAuth.
        assertEquals(List.of(), run(LOGIN + "antiAddictAuthState -1 0 0 1"));
        run(LOGIN + "SerVerLoginSuccess 10001 secret false");
        assertEquals(List.of("lua global antiAddictAuthJsonString <- " + info), run(LOGIN + "antiAddictAuthState -1 0 0 1"));
        assertEquals("1", app.call(LOGIN + "supportRealNameAuth"));
        assertEquals("0", app.call(LOGIN + "popRealNameAuthDialog"));
        assertTrue(HuaWeiHMSPayHelper.getInstance().popRealNameAuthDialog());
        // Finishing the activities sends the last auth JSON again, this time as the game-end
        // global.
        app.finish();
        assertTrue(lua().contains("lua global antiAddictGameEndJsonString <- " + info));
    }

    @Test
    public void exitNoSdkTakesIsLocal() throws Exception {
        assertEquals(List.of("lua function 43 <- yes"), run(LOGIN + "Exit 41 42 43"));
    }

    @Test
    public void interstitialReportsItsShow() throws Exception {
        // The second show uses new ids, 25 and 26, so the reply is shown to follow the ids of the
        // call that made it. Type 324 only returns false.
        assertEquals(List.of("lua function 21 <- yes"), run(ADVERT + "showInterAd 336 1 21 22 0 \"\""));
        // The next one was loaded when the first closed.
        assertEquals(List.of("lua function 25 <- yes"), run(ADVERT + "showInterAd 336 1 25 26 0 \"\""));
        assertEquals("false", app.call(ADVERT + "showInterAd 324 1 21 22 0 \"\""));
    }

    @Test
    public void rewardedVideoReportsOpenedThenRewarded() throws Exception {
        // Both replies come from one show, in order: the first id, 21, and then the third, 23.
        assertEquals(List.of("lua function 21 <- yes", "lua function 23 <- yes"),
                run(ADVERT + "showVideoAd 336 1 21 22 23 24 0 \"\""));
        assertEquals("false", app.call(ADVERT + "showVideoAd 324 1 21 22 23 24 0 \"\""));
    }

    @Test
    public void rewardedVideoThatFailsToLoadTellsTheFailFunction() throws Exception {
        HuaWeiPPSAdHelper helper = HuaWeiPPSAdHelper.getInstance();
        // The finally restores the position id from resources and drops the cached ad, because the
        // helper is a single instance that lives on across tests in this process.
        try {
            set(HuaWeiPPSAdHelper.class, helper, "ad_id_video", "");
            set(HuaWeiPPSAdHelper.class, helper, "rewardedAd", null);
            // An empty position id with no cached ad makes the load fail, so only the second id,
            // 22, is told.
            assertEquals(List.of("lua function 22 <- yes"), run(ADVERT + "showVideoAd 336 1 21 22 23 24 0 \"\""));
        } finally {
            set(HuaWeiPPSAdHelper.class, helper, "ad_id_video",
                    RuntimeEnvironment.getApplication().getString(R.string.HuaWei_PPS_video_posid));
            set(HuaWeiPPSAdHelper.class, helper, "rewardedAd", null);
        }
    }

    @Test
    public void bannerAndClickActionAreNotServedByThisSdk() throws Exception {
        // The banner call answers true for 336 and false for 324, yet neither banners nor the
        // click reach Lua, as the empty list at the end shows.
        assertEquals("true", app.call(ADVERT + "showBannerAd 336 1 21 22 0 \"\""));
        assertEquals("false", app.call(ADVERT + "showBannerAd 324 1 21 22 0 \"\""));
        app.call(ADVERT + "closeBannerAd 336");
        app.call(ADVERT + "adSdkDoClickAction 336 1 25");
        assertEquals("yes", app.call(ADVERT + "isHaveAdvert 336"));
        assertEquals("no", app.call(ADVERT + "isHaveAdvert 324"));
        assertEquals(List.of(), lua());
    }

    @Test
    public void wechatAndQqCallsFindNoSdkInThisBuild() throws Exception {
        // Share and association calls must neither throw nor reply to Lua; the two jump calls
        // still return true.
        app.call("com.obreno.wawapak.sdk.util.WeiXinUtils.shareByUrl 1 title des http://127.0.0.1/s \"\" 51");
        app.call("com.obreno.wawapak.sdk.util.WeiXinUtils.shareByPhotos /tmp/p.png 0 52");
        app.call(LOGIN + "associationForQQ 53 54");
        app.call(LOGIN + "associationForWX 55 56");
        assertEquals("true", app.call(LOGIN + "jumpToCustomerServiceQQ 10000"));
        assertEquals("true", app.call(LOGIN + "jumpToCustomerServiceWX wx-1"));
        assertEquals("false", app.call("com.obreno.wawapak.sdk.SDKHolder.addQQFriend 10000"));
        assertEquals(List.of(), lua());
    }

    @Test
    public void copyToClipboardOpensWechatOnlyWhenInstalled() throws Exception {
        app.call(LOGIN + "copyToClipboard room-1");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());

        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing the package and giving its launcher activity a MAIN and LAUNCHER filter lets
        // the app resolve a launch intent for it.
        packages.installPackage(wechat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        app.call(LOGIN + "copyToClipboard room-1");
        assertEquals("room-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // App keeps each started intent that names no component of this app in opened, so the last
        // entry is the launcher screen.
        assertEquals(launcher, app.opened.get(app.opened.size() - 1).getComponent());
    }

    @Test
    public void fileIsFoundInTheWritablePathOnly() throws Exception {
        File saved = new File(app.current().getFilesDir(), "save.dat");
        assertTrue(saved.createNewFile());
        // A found name comes back as the absolute path under getFilesDir. A missing one gives
        // null, which call() prints as the text null.
        assertEquals(saved.getPath(), app.call(LOGIN + "getFile save.dat"));
        assertEquals("null", app.call(LOGIN + "getFile missing.dat"));
        assertNull(com.obreno.wawapak.sdk.util.LoginUtil.getFile(app.current(), "missing.dat"));
    }

    @Test
    public void locationGoesToTheLuaFunction() throws Exception {
        assertEquals("", app.call("com.obreno.wawapak.sdk.SDKHolder.getLocation HUAWEIHMS 61"));
        assertEquals("", app.call("com.obreno.wawapak.sdk.SDKHolder.getLocation TWQSDK 62"));
        assertEquals(List.of("lua function 61 <- ", "lua function 62 <- "), lua());
    }

    @Test
    public void lookupsAnswerOnlyForConfiguredSdksOfTheirKind() {
        // Lookups answer only with SDKs configured for that role. The PPS ad helper is no login
        // SDK, twq is not configured, and flag 0 matches nothing.
        assertTrue(SDKHolder.getChargeSDK(ChargeTypeConst.FLAG_HUAWEIHMS) instanceof HuaWeiHMSPayHelper);
        assertNull(SDKHolder.getChargeSDK(ChargeTypeConst.FLAG_Google));
        assertNull(SDKHolder.getChargeSDK(0));
        assertNull(SDKHolder.getLoginSDK("hwppsad"));
        assertNull(SDKHolder.getBaseSDK("twq"));
        assertSame(SDKConf.HWPPSAD, SDKHolder.getSDKConfByClassName("huaweippsadhelper"));
    }

    @Test
    public void loginBeforeTheSdkIsReadyStartsItThenSignsIn() throws Exception {
        Field hasInit = HuaWeiHMSPayHelper.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // Clearing hasInit puts the helper back in its not-started state. LoginSdk must start it,
        // setting the flag again, and still reply to id 11 with the player.
        hasInit.set(HuaWeiHMSPayHelper.getInstance(), false);
        System.setProperty("hms.player", "p-43");
        List<String> received = run(LOGIN + "LoginSdk 11 12 13");
        assertTrue(hasInit.getBoolean(HuaWeiHMSPayHelper.getInstance()));
        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).startsWith("lua function 11 <- p-43;"));
    }

    @Test
    public void permissionRequestsWaitTheirTurn() {
        Activity activity = app.current();
        // Both calls return false because neither permission is held yet. The second is queued
        // behind the open prompt, so only 201 has reached the system before pump.
        assertFalse(PermissionUtil.checkAndRequestPermissions(activity, 201, new String[]{Manifest.permission.CAMERA}));
        assertFalse(PermissionUtil.checkAndRequestPermissions(activity, 202, new String[]{Manifest.permission.RECORD_AUDIO}));
        assertEquals(201, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Pump answers 201, which releases the queued 202, and since pump repeats until idle it
        // answers 202 too. That leaves both permissions granted and the queue empty.
        app.pump();
        assertEquals(202, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(PermissionUtil.verifyPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}));
        assertTrue(PermissionUtil.requestPermissionsMap.isEmpty());
    }
}
