/*
 * Forwards a click on the apps tour's showcase to AppsFragment.advanceShowcase, moving the tour
 * one step.
 */
package com.message.tracker.tutorial;

import android.view.View;

class AppsClickListener implements View.OnClickListener {
    final AppsFragment owner;

    AppsClickListener(AppsFragment appsFragment) {
        owner = appsFragment;
    }

    public void onClick(View view) {
        owner.advanceShowcase();
    }
}
