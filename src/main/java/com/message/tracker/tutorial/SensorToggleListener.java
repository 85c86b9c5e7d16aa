/*
 * Saves the sensor toggle's state under key "sensor" in SettingsFragment's preferences with a
 * synchronous commit.
 */
package com.message.tracker.tutorial;

import android.widget.CompoundButton;

class SensorToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment owner;

    SensorToggleListener(SettingsFragment settingsFragment) {
        owner = settingsFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.prefs.edit().putBoolean("sensor", isChecked).commit();
    }
}
