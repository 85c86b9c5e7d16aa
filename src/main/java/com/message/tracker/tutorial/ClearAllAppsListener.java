/*
 * Unticks every listed app by writing false under each package name in AppsFragment's preferences,
 * then redraws the list, shows a toast and logs an analytics event.
 */
package com.message.tracker.tutorial;

import android.view.View;
import android.widget.Toast;

import com.message.tracker.R;
import com.message.tracker.helpers.Analytics;
import com.message.tracker.helpers.AnalyticsEvents;

class ClearAllAppsListener implements View.OnClickListener {
    final AppsFragment owner;

    ClearAllAppsListener(AppsFragment appsFragment) {
        owner = appsFragment;
    }

    public void onClick(View view) {
        android.content.SharedPreferences.Editor editor = owner.appPrefs.edit();
        for (int i = 0; i < owner.apps.size(); i++) {
            String pkgName = owner.apps.get(i).packageName;
            editor.putBoolean(pkgName, false);
        }
        // A single commit covers every entry; with an empty list nothing is written, but the toast
        // and event still fire.
        editor.commit();
        owner.appAdapter.notifyDataSetChanged();
        Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.clear_all_apps), Toast.LENGTH_SHORT).show();

        Analytics.getInstance(owner.getActivity()).trackEvent(AnalyticsEvents.eventClearAppClicked);
    }
}
