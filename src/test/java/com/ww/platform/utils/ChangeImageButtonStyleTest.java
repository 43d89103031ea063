/*
 * Robolectric tests of the three ChangeImageButtonStyle listeners, which set a color-matrix filter
 * on a view's background. The filter is BT_SELECTED while the view is highlighted and
 * BT_NOT_SELECTED afterwards. Time moves forward through the main looper's idleFor, so the delayed
 * resets run without real waiting.
 */
package com.ww.platform.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeImageButtonStyleTest {

    /**
     * Copies the background filter's matrix into a fresh ColorMatrix and returns its 20 floats for
     * exact comparison.
     */
    private static float[] filterOf(View view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getBackground().getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    private static View button() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A plain colored drawable gives the listener a background whose filter can be set and
        // read back.
        view.setBackground(new ColorDrawable(0xFF336699));
        return view;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at point (1,1) that uses the current uptime as both its down time and its
        // event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void buttonHighlightsWhilePressed() {
        View view = button();
        ChangeImageButtonStyle.setButtonStateChangeListener(view);
        touch(view, MotionEvent.ACTION_DOWN);
        // A delta of 0 means every matrix value must match exactly.
        assertArrayEquals(ChangeImageButtonStyle.BT_SELECTED, filterOf(view), 0f);
        touch(view, MotionEvent.ACTION_UP);
        assertArrayEquals(ChangeImageButtonStyle.BT_NOT_SELECTED, filterOf(view), 0f);
    }

    @Test
    public void pressedHighlightClearsAfterAQuarterSecondWithoutRelease() {
        View view = button();
        ChangeImageButtonStyle.setButtonStateChangeListener1(view);
        touch(view, MotionEvent.ACTION_DOWN);
        assertArrayEquals(ChangeImageButtonStyle.BT_SELECTED, filterOf(view), 0f);
        // No ACTION_UP is sent; after 250 ms this listener has cleared the highlight by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertArrayEquals(ChangeImageButtonStyle.BT_NOT_SELECTED, filterOf(view), 0f);
    }

    @Test
    public void flashHighlightsFor300Milliseconds() {
        View view = button();
        ChangeImageButtonStyle.setButtonStateChangeListener2(view);
        // This listener highlights at once without any touch; the highlight is still on at 299 ms
        // and cleared at 300 ms, so the delay is exactly 300.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertArrayEquals(ChangeImageButtonStyle.BT_SELECTED, filterOf(view), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertArrayEquals(ChangeImageButtonStyle.BT_NOT_SELECTED, filterOf(view), 0f);
    }
}
