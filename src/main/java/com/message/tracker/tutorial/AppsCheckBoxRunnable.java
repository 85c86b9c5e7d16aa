package com.message.tracker.tutorial;

import android.view.View;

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
        // getChildAt counts the rows on screen, so the first row shown is child 0
        View firstItem = owner.appList.getChildAt(0);
        // the list has no rows when no app is listed
        if (firstItem != null) {
            owner.showShowcase(firstItem.findViewById(R.id.checkBox1));
        }
    }
}
