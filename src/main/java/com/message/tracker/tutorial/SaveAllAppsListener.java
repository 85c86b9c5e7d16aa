/*
 * Ticks every listed app by writing true under each package name in AppsFragment's preferences,
 * then redraws the list, shows a toast and logs an analytics event.
 */
package com.message.tracker.tutorial;

import android.view.View;
import android.widget.Toast;

import com.message.tracker.R;
import com.message.tracker.helpers.Analytics;
import com.message.tracker.helpers.AnalyticsEvents;

class SaveAllAppsListener implements View.OnClickListener {
    final AppsFragment owner;

    SaveAllAppsListener(AppsFragment appsFragment) {
        owner = appsFragment;
    }

    public void onClick(View view) {
        android.content.SharedPreferences.Editor editor = owner.appPrefs.edit();
        for (int i = 0; i < owner.apps.size(); i++) {
            String pkgName = owner.apps.get(i).packageName;
            editor.putBoolean(pkgName, true);
        }
        // A single synchronous commit covers every package, and it comes before
        // notifyDataSetChanged so the redraw follows the written values.
        editor.commit();
        owner.appAdapter.notifyDataSetChanged();
        Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.save_all_apps), Toast.LENGTH_SHORT).show();

        Analytics.getInstance(owner.getActivity()).trackEvent(AnalyticsEvents.eventAllAppClicked);
    }
}
