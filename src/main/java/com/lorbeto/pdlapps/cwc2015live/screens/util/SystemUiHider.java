package com.lorbeto.pdlapps.cwc2015live.screens.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Hides the system UI (the status bar) of an activity's window, so an overlay can use the whole
 * screen.
 */
public class SystemUiHider {

    Activity mActivity;

    public SystemUiHider(Activity activity) {
        mActivity = activity;
    }

    public void hide() {
        mActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
