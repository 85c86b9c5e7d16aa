/*
 * Forwards a click on the home showcase to HomeFragment.advanceShowcase, which ends the one-step
 * tour.
 */
package com.message.tracker.tutorial;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    public void onClick(View view) {
        owner.advanceShowcase();
    }
}
