/*
 * Saves the vibration toggle's state under key "vibration" in SettingsFragment's preferences;
 * commit writes synchronously before returning.
 */
package com.message.tracker.tutorial;

import android.widget.CompoundButton;

class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment owner;

    VibrationToggleListener(SettingsFragment settingsFragment) {
        owner = settingsFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.prefs.edit().putBoolean("vibration", isChecked).commit();
    }
}
