/*
 * Stand-in for the cocos2d-x engine's activity. The engine and its renderer are not rebuilt here:
 * the content is one frame holding a plain view in the place of the GL view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private View mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        mGLSurfaceView = new View(this);
        mGLSurfaceView.setFocusableInTouchMode(true);
        frameLayout.addView(mGLSurfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);
    }

    public View getGLSurfaceView() {
        return mGLSurfaceView;
    }
}
