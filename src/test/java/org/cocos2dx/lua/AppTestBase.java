/*
 * Gives this package's Robolectric tests one shared reset. Before each test it empties the
 * recorded Lua calls, the permission queue and the request code, and clears the HMS helper's login
 * and charge fields by reflection. After each test it puts a fresh IapClient store in place and
 * drops the hms.player property.
 */
package org.cocos2dx.lua;

import com.huawei.hms.iap.IapClient;
import com.obreno.wawapak.sdk.impl.LoginSDKAdapter;
import com.ww.charge.sdkHelp.HuaWeiHMSPayHelper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests run in one process, as one app that is started again for each test: what the app keeps in
 * statics from the test before is cleared here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void clearStatics() throws ReflectiveOperationException {
        Cocos2dxHelper.luaCalls.clear();
        PermissionUtil.requestPermissionsMap.clear();
        PermissionUtil.luaRequestCode = 0;
        HuaWeiHMSPayHelper hms = HuaWeiHMSPayHelper.getInstance();
        set(LoginSDKAdapter.class, hms, "wawaUserId", null);
        set(LoginSDKAdapter.class, hms, "loginSuccess", false);
        set(LoginSDKAdapter.class, hms, "antiAddictAuthInfo", null);
        set(HuaWeiHMSPayHelper.class, hms, "mChargeRequest", null);
    }

    /**
     * getDeclaredField only finds a field on the exact class given, so the declaring class is
     * passed apart from the target. The login fields that LoginSDKAdapter declares, read on the
     * HMS helper, are one case.
     */
    protected static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void resetStandIns() {
        IapClient.store = new IapClient.Store();
        System.clearProperty("hms.player");
    }

    protected static List<String> lua() {
        // The list is copied under its own lock, so callers can take sizes and sublists while
        // later calls keep appending.
        synchronized (Cocos2dxHelper.luaCalls) {
            return new ArrayList<>(Cocos2dxHelper.luaCalls);
        }
    }
}
