/*
 * Gives views press and focus feedback by setting a color-matrix filter on their background
 * drawable: BT_SELECTED brightens it and BT_NOT_SELECTED restores it. Three attach methods are
 * offered: touch plus focus, touch with a timed reset, and a one-shot highlight that clears itself
 * after 300 ms. The last two share the static itemView, handler and update runnable, so one slot
 * tracks the view awaiting reset. The handler is created on first use.
 */
package com.ww.platform.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ChangeImageButtonStyle {


    /**
     * Each color row gives channel = 2 * channel - 50, clamped to 0..255, so red 100 becomes 150
     * and red 20 becomes 0; the alpha row multiplies alpha by 5.
     */
    public static final float[] BT_SELECTED = new float[]{2, 0, 0, 0, -50, 0, 2, 0, 0, -50, 0, 0, 2, 0, -50, 0, 0, 0, 5, 0};
    /**
     * Identity matrix: every channel passes through unchanged.
     */
    public static final float[] BT_NOT_SELECTED = new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};

    public static final ColorMatrix cm = new ColorMatrix();

    static {
        // Saturation 0 turns this shared matrix into a grayscale one.
        cm.setSaturation(0);
    }


    private static final View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean focus) {
            Log.i("Tag", "view=" + view + " focus=" + focus);
            if (view != null && view.getBackground() != null) {
                // Gaining focus applies the highlight; losing it restores the identity filter.
                view.getBackground().setColorFilter(focus ? new ColorMatrixColorFilter(BT_SELECTED) :
                        new ColorMatrixColorFilter(BT_NOT_SELECTED));

                // setBackground exists from API 16 (Jelly Bean); older devices use
                // setBackgroundDrawable, and re-setting the same drawable makes the view redraw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(view.getBackground());
                } else {
                    view.setBackgroundDrawable(view.getBackground());
                }

            }
        }
    };

    private static final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != null && v.getBackground() != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_SELECTED));
                    v.setBackgroundDrawable(v.getBackground());
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_NOT_SELECTED));
                    v.setBackgroundDrawable(v.getBackground());
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false;
        }
    };
    private static final View.OnTouchListener touchListener1 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != null && v.getBackground() != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The filter goes on getCurrent(), the drawable for the current state, while
                    // UP clears the outer drawable.
                    v.getBackground().getCurrent().setColorFilter(new ColorMatrixColorFilter(BT_SELECTED));
                    v.setBackgroundDrawable(v.getBackground());
                    itemView = v;
                    if (handler == null) {
                        handler = new Handler();
                    }
                    // The reset runs 250 ms later even while the finger is still down.
                    handler.postDelayed(update, 250);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_NOT_SELECTED));
                    v.setBackgroundDrawable(v.getBackground());
                }
            }
            return false;
        }
    };
    /**
     * A single slot shared by touchListener1 and setButtonStateChangeListener2. A later call
     * replaces the view that the pending reset will clear; the reset lets go of it.
     */
    private static View itemView;
    /**
     * Created on first use by the no-argument constructor, so it binds to the looper of the thread
     * making that first call.
     */
    private static Handler handler;
    private static Runnable update = new Runnable() {
        @Override
        public void run() {
            if (itemView != null && itemView.getBackground() != null) {
                itemView.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_NOT_SELECTED));
                itemView.setBackgroundDrawable(itemView.getBackground());
            }
            itemView = null;
        }
    };

    public static void setButtonStateChangeListener(View v) {
        v.setOnTouchListener(touchListener);
        v.setOnFocusChangeListener(focusChange);
    }

    public static void setButtonStateChangeListener1(View v) {
        v.setOnTouchListener(touchListener1);
    }

    /**
     * Highlights a view once and lets update clear it 300 ms later; views without a background are
     * ignored. Each call posts update again, and the first run clears whichever view was stored
     * last.
     */
    public static void setButtonStateChangeListener2(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_SELECTED));
            v.setBackgroundDrawable(v.getBackground());
            itemView = v;
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(update, 300);
        }
    }
}
