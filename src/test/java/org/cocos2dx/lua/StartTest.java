/*
 * Checks the app from launch on: the SDKs the application registers, the splash screen's ad
 * switch, the boot permission gate and its settings route, lifecycle and shutdown reports, network
 * change and the keyboard fix for the edit box. Tests launch their own App where needed, seed or
 * read the Cocos2dx preferences, and inspect the recorded Lua calls afterwards.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.jos.games.BuoyClient;
import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.conf.AdvertConst;
import com.obreno.wawapak.sdk.conf.ChargeTypeConst;
import com.obreno.wawapak.sdk.conf.RequestCodeEnum;
import com.obreno.wawapak.sdk.manufacturer.ManufacturerFactory;
import com.obreno.wawapak.sdk.util.LoginUtil;
import com.ww.charge.sdkHelp.HuaWeiHMSPayHelper;
import com.ww.charge.sdkHelp.HuaWeiPPSAdHelper;
import com.ww.platform.utils.PhoneTool;

import org.cocos2dx.driver.App;
import org.cocos2dx.lib.Cocos2dxEditBox;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    /**
     * This is what the boot gate sends once permissions are held: request code 1103 with result 1.
     */
    private static final String BOOT_OK = "lua global onAndroidPermission <- 1103,1";

    @After
    public void noEditBox() {
        // TEMP_ET is static, so the edit box set by closeKeyboardAfterTyping is dropped before the
        // next test.
        Cocos2dxEditBoxHelper.TEMP_ET = null;
    }

    @Test
    public void applicationStartsTheConfiguredSdks() {
        // No App.start is needed here: these checks hold after the application object's own start,
        // which Robolectric runs before each test.
        assertSame(RuntimeEnvironment.getApplication(), SDKHolder.getAppInstance());
        assertTrue(SDKHolder.containsOtherSdk("huaweihms"));
        assertTrue(SDKHolder.containsOtherSdk("hwppsad"));
        assertSame(HuaWeiHMSPayHelper.getInstance(), SDKHolder.getChargeSDK(ChargeTypeConst.FLAG_HUAWEIHMS));
        assertSame(HuaWeiPPSAdHelper.getInstance(), SDKHolder.getAdvertSDK(AdvertConst.TYPE_HUAWEI_PPS));
        assertFalse(SDKHolder.containsAdverType(AdvertConst.TYPE_TOUTIAO));
    }

    @Test
    public void splashAdOffGoesStraightToTheGame() {
        App app = App.start();
        assertTrue(app.current() instanceof AppActivity);
        assertSame(app.current(), PhoneTool.getActivity());
        // With no switch stored, the splash hands over to AppActivity, which PhoneTool then holds,
        // and records nothing.
        assertFalse(prefs().getBoolean("SPLASH_AD_SHOWED", false));
    }

    @Test
    public void splashAdOnIsShownRecordedAndEndsInTheGame() {
        // Switch 2 with the PPS type makes the splash show an ad. Afterwards the shown flag and
        // that type are stored.
        prefs().edit().putInt("SPLASH_AD_SWITCH", 2).putInt("SPLASH_AD_SDKTYPE", AdvertConst.TYPE_HUAWEI_PPS).commit();
        App app = App.start();
        assertTrue(HwAds.isInitialized());
        assertTrue(app.current() instanceof AppActivity);
        assertTrue(prefs().getBoolean("SPLASH_AD_SHOWED", false));
        assertEquals(AdvertConst.TYPE_HUAWEI_PPS, prefs().getInt("SPLASH_AD_SHOWED_SDKTYPE", 0));
        // Launched again in the same process, the splash ends in the game again.
        assertTrue(App.start().current() instanceof AppActivity);
    }

    @Test
    public void splashAdOfATypeNoSdkServesIsSkipped() {
        // The switch is on, but no configured SDK serves TOUTIAO, so the splash skips the ad and
        // records nothing.
        prefs().edit().putInt("SPLASH_AD_SWITCH", 2).putInt("SPLASH_AD_SDKTYPE", AdvertConst.TYPE_TOUTIAO).commit();
        App app = App.start();
        assertTrue(app.current() instanceof AppActivity);
        assertFalse(prefs().getBoolean("SPLASH_AD_SHOWED", false));
    }

    @Test
    public void mainActivityLifecycleReachesTheSdksAndShutdownTellsThem() {
        App app = App.start();
        // Launch shows the HMS buoy. After a server login and one auth state, killProcess sends
        // that state as the game-end JSON and marks the activity finishing. The buoy is hidden
        // once the activities are destroyed.
        assertTrue(BuoyClient.isFloatWindowShown());
        LoginUtil.SerVerLoginSuccess("10001", "pw", false);
        LoginUtil.antiAddictAuthState(1, 20, 0, 0);
        app.pump();
        PhoneTool.killProcess(app.current());
        assertTrue(lua().contains("lua global antiAddictGameEndJsonString <- {\"authState\":1,\"age\":20,\"useSdkAnit\":0,\"canPopupAuth\":0}"));
        assertTrue(app.current().isFinishing());
        app.finish();
        assertFalse(BuoyClient.isFloatWindowShown());
    }

    @Test
    public void bootGateTellsTheGameWhenTheUserAllows() {
        App.start();
        assertTrue(lua().contains(BOOT_OK));
    }

    @Test
    public void bootGateWaitsForTheSettingsPageWhenTheUserDenies() {
        // new App() then launch() is used instead of App.start(), so the denial is in place before
        // the splash asks.
        App app = new App();
        app.allowPermissions = false;
        app.launch();
        assertFalse(lua().contains(BOOT_OK));
        // The denied prompt leaves a dialog, and the settings page reached from it stays
        // unanswered while allowPermissions is false. Once that is true, the next pump grants the
        // app's permissions there and returns the page's result, letting the gate send BOOT_OK.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null);
        app.allowPermissions = true;
        app.pump();
        assertTrue(lua().contains(BOOT_OK));
    }

    /** The HUAWEI settings route, on a device that lacks its screens, ends in system settings. */
    @Test
    public void huaweiSettingsRouteEndsInSystemSettings() {
        // HUAWEI selects the HUAWEI route. With checkActivities on, starting an intent that no
        // activity resolves throws, so the only screen that can open is the system settings
        // registered below with ACTION_SETTINGS and DEFAULT.
        ShadowBuild.setManufacturer("HUAWEI");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(settings, filter);
        // Both runs must end in system settings. With false the monitor screen is simply
        // unresolved; with true GuardedActivity refuses it with a SecurityException.
        for (boolean refused : new boolean[]{false, true}) {
            GuardedActivity activity = Robolectric.buildActivity(GuardedActivity.class).setup().get();
            activity.monitorRefused = refused;
            ManufacturerFactory.createManufacturer(RequestCodeEnum.BOOT_GO_SETTING.code(), activity).goPermissionSetting();
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
    }

    /** An activity whose system refuses (SecurityException) to open the monitor screen, when told. */
    public static class GuardedActivity extends Activity {
        boolean monitorRefused;

        @Override
        public void startActivity(Intent intent) {
            // Only intents for the monitor screen are refused; every other start goes through
            // Robolectric as usual.
            if (monitorRefused && intent.getComponent().getClassName().endsWith("AddViewMonitorActivity")) {
                throw new SecurityException("not exported");
            }
            super.startActivity(intent);
        }
    }

    @Test
    public void networkChangeIsToldToTheGame() {
        App app = App.start();
        // Pump delivers the connectivity broadcast, and the game hears 1 through
        // onNativeNetChange.
        app.current().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        app.pump();
        assertTrue(lua().contains("lua global onNativeNetChange <- 1"));
    }

    @Test
    public void keyboardFixWarnsOfEmojiWhenTheKeyboardCloses() {
        // The text ends in an emoji written as a surrogate pair, so closing the keyboard warns in
        // a dialog.
        closeKeyboardAfterTyping("hi \uD83D\uDE00");
        assertEquals("暂不支持emoji表情发送~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void keyboardFixGivesFocusBackToTheGameWithoutEmoji() {
        App app = closeKeyboardAfterTyping("hello");
        assertTrue(((AppActivity) app.current()).getGLSurfaceView().isFocused());
    }

    /** The visible part of the window shrinks by half as the keyboard opens, then grows back. */
    private static App closeKeyboardAfterTyping(String text) {
        App app = App.start();
        Cocos2dxEditBox editBox = new Cocos2dxEditBox(app.current());
        editBox.setText(text);
        Cocos2dxEditBoxHelper.TEMP_ET = editBox;
        // The first child of the content frame is the root the app laid out, and its observer
        // carries the global-layout events.
        FrameLayout content = app.current().findViewById(android.R.id.content);
        ViewTreeObserver observer = content.getChildAt(0).getViewTreeObserver();
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        // Each height change is followed by a layout event. For a 1000-pixel display, the first
        // event sees 500, as if the keyboard opened, and the second sees 1000, as if it closed.
        shadowOf(display).setHeight(height / 2);
        observer.dispatchOnGlobalLayout();
        shadowOf(display).setHeight(height);
        observer.dispatchOnGlobalLayout();
        return app;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }
}
