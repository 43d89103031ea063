/*
 * Stand-in for the cocos2d-x engine's edit box helper. TEMP_ET is the edit box being typed in; the
 * engine's editing events are printed, since no engine receives them here.
 */
package org.cocos2dx.lib;

public class Cocos2dxEditBoxHelper {
    public static Cocos2dxEditBox TEMP_ET;

    public static void __editBoxEditingDidBegin(int index) {
        System.out.println("engine edit box " + index + " editing began");
    }

    public static void openKeyboard(int index) {
        System.out.println("engine edit box " + index + " keyboard opened");
    }
}
