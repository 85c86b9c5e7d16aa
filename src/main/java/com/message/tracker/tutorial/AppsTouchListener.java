/*
 * Advances the apps tour on any touch of the showcase and returns true, so the touch is consumed.
 */
package com.message.tracker.tutorial;

import android.view.MotionEvent;
import android.view.View;

class AppsTouchListener implements View.OnTouchListener {
    final AppsFragment owner;

    AppsTouchListener(AppsFragment appsFragment) {
        owner = appsFragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        owner.advanceShowcase();
        return true;
    }
}
