/*
 * Keeps the Cocos2d-x content view sized correctly around the soft keyboard and, when the keyboard
 * closes, checks the active edit box for emoji text. The constructor, reached through
 * assistActivity, registers a global-layout listener on the first child of the activity's content
 * frame. On each layout pass the listener compares the visible window height with the root view
 * height to guess whether the keyboard is showing, sets the child's layout height, and requests a
 * new layout. When the keyboard looks hidden, checkEmoji either shows a blocking dialog and
 * reopens editing, or returns focus to the GL surface view.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditBox;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;

public class AndroidAdjustResizeBugFix {

    /**
     * The new instance is not kept by the caller; the layout listener it registers keeps it alive.
     */
    public static void assistActivity(Cocos2dxActivity activity) {
        new AndroidAdjustResizeBugFix(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize branch.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int statusBarHeight;//statusBar height
    private Cocos2dxActivity mActivity;


    private AndroidAdjustResizeBugFix(Cocos2dxActivity activity) {
        mActivity = activity;
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        mChildOfContent = frameLayout.getChildAt(0);
        // Read once here and added back in computeUsableHeight.
        statusBarHeight = getStatusBarHeight(activity);// get the real height of the statusBar
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The params object is cached, and its height is later changed in place before
        // requestLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 这是布局适配 判断键盘
     */
    private void possiblyResizeChildOfContent() {
        // Nothing to fit inside a layout editor.
        if (mChildOfContent.isInEditMode()) {
            return;
        }
        int usableHeightNow = computeUsableHeight();
        // Only acts when the visible height has changed, so the requestLayout below does not cause
        // a resize on every pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard is assumed open when more than a quarter of the root height is hidden;
            // for example, with a root of 1920 and a usable height of 1000, the difference of 920
            // exceeds 480, so the height becomes 1919.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - 1;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
                //关闭键盘
                checkEmoji();
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * emoji 弹窗
     */
    public void checkEmoji() {
        // The edit box comes from a static field on the helper; if no box has been stored, nothing
        // is checked.
        final  Cocos2dxEditBox et = Cocos2dxEditBoxHelper.TEMP_ET;
        if (et == null) {
            return;
        }
        if (containsEmoji()) {
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setMessage("暂不支持emoji表情发送~")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Restarts editing on edit box 0, shows and focuses it, then reopens
                            // the keyboard after 100 ms on the current thread's looper.
                            Cocos2dxEditBoxHelper.__editBoxEditingDidBegin(0);
                            et.setVisibility(View.VISIBLE);
                            et.requestFocus();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Cocos2dxEditBoxHelper.openKeyboard(0);
                                }
                            }, 100);
                        }
                    })
                    .create();
            // Cannot be dismissed without pressing the button, so editing is always restarted.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // With no emoji present, focus goes back to the game view.
            mActivity.getGLSurfaceView().requestFocus();
        }
    }
    /**
     * Scans the stored edit box text one UTF-16 unit at a time and stops at the first unit that
     * isEmojiCharacter flags.
     */
    public static boolean containsEmoji() {
        Cocos2dxEditBox et = Cocos2dxEditBoxHelper.TEMP_ET;
        if (et == null) {
            return false;
        }
        String source = et.getText().toString();
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (isEmojiCharacter(codePoint)) {
                //判断到了这里表明，确认有表情字符
                return true;
            }
        }

        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Flags any unit outside the listed ranges. Surrogate halves 0xD800 to 0xDFFF fall between
        // 0xD7FF and 0xE000, so any character above the BMP is caught. Control units below 0x20
        // other than tab, LF and CR are also flagged.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) &&
                (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) &&
                ((codePoint < 0xE000) || (codePoint > 0xFFFD)) && ((codePoint < 0x10000) || (codePoint > 0x10FFFF));
    }
    private int computeUsableHeight() {
        Rect r = new Rect();
        // get the visible rectangle of the
        // window r will be populated
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes the status bar; for example, top 72 and bottom 1920 give
        // 1848, plus 72 gives 1920.
        return (r.bottom - r.top) + statusBarHeight;// visible height add status
        // bar height, then it is
        // equal to usableHeightNow
    }
    /*
     * get the height of statusBar
     */
    private int getStatusBarHeight() {
        try {
            // Reads the status bar dimension id by reflection on the internal R class and returns
            // 0 on any exception.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(obj).toString());
            return mActivity.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework dimension by name; a result of 0 means it is missing, and the
        // height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        Log.d("hwj", "**getStatusBarHeight**" + statusBarHeight);
        return statusBarHeight;
    }

}
