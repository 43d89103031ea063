package org.cocos2dx.lua;

import com.huawei.hms.iap.IapClient;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests run in one process, as one app that is started again for each test: what the app keeps in
 * statics from the test before is cleared here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void clearStatics() {
        Cocos2dxHelper.luaCalls.clear();
        PermissionUtil.requestPermissionsMap.clear();
        PermissionUtil.luaRequestCode = 0;
    }

    @After
    public void resetStandIns() {
        IapClient.store = new IapClient.Store();
        System.clearProperty("hms.player");
    }

    protected static List<String> lua() {
        synchronized (Cocos2dxHelper.luaCalls) {
            return new ArrayList<>(Cocos2dxHelper.luaCalls);
        }
    }
}
