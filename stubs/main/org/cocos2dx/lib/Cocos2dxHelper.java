/*
 * Stand-in for the cocos2d-x engine's Java bridge to Lua. The engine is not rebuilt here: every
 * value handed to a Lua function or global function is printed, one line each, and kept in order
 * for tests to read; the writable path is the activity's files folder.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import com.ww.platform.utils.PhoneTool;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxHelper {
    /** Every call handed to Lua, as printed: "lua function 7 <- yes", "lua global name <- value". */
    public static final List<String> luaCalls = new ArrayList<>();

    private static void toLua(String line) {
        synchronized (luaCalls) {
            luaCalls.add(line);
        }
        System.out.println(line);
    }

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        toLua("lua function " + luaFunctionId + " <- " + value);
    }

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        toLua("lua global " + luaFunctionName + " <- " + value);
    }

    public static String getCocos2dxWritablePath() {
        Activity activity = PhoneTool.getActivity();
        return activity.getFilesDir().getAbsolutePath();
    }
}
