package com.message.tracker.tutorial;

import com.message.tracker.R;

/**
 * Runs after layout and points the first showcase at the checkbox of the first visible app row.
 */
class AppsCheckBoxRunnable implements Runnable {
    final AppsFragment owner;

    AppsCheckBoxRunnable(AppsFragment appsFragment) {
        owner = appsFragment;
    }

    public void run() {
        owner.showShowcase(owner.appList.getChildAt(owner.appList.getFirstVisiblePosition()).findViewById(R.id.checkBox1));
    }
}
