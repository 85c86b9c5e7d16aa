/*
 * Handles the start button: logs an analytics event, opens the system notification listener
 * settings and starts MessageTrackerWindowService in the same click.
 */
package com.message.tracker.tutorial;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.message.tracker.service.MessageTrackerWindowService;
import com.message.tracker.helpers.Analytics;
import com.message.tracker.helpers.AnalyticsEvents;

class NotificationAccessListener implements View.OnClickListener {
    final HomeFragment owner;

    NotificationAccessListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    public void onClick(View view) {

        Analytics.getInstance(owner.getActivity()).trackEvent(AnalyticsEvents.eventOpenAccessibilityScreen);

        // Request code 0 is used for the result.
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        owner.startActivityForResult(intent, 0);
        // The service start does not wait for the settings screen's result, so it happens whether
        // or not access is granted there.
        Intent serviceIntent = new Intent(owner.getActivity(), MessageTrackerWindowService.class);
        owner.getActivity().startService(serviceIntent);
    }
}
