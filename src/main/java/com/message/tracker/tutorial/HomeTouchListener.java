/*
 * Advances the home tour on touch and returns false, so the touch is not consumed and still
 * reaches the view's own handling.
 */
package com.message.tracker.tutorial;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
    final HomeFragment owner;

    HomeTouchListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        owner.advanceShowcase();
        return false;
    }
}
