/*
 * Saves the caller-name toggle's new state under key "callername" in SettingsFragment's
 * preferences; commit writes synchronously before returning.
 */
package com.message.tracker.tutorial;

import android.widget.CompoundButton;

class CallerNameToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment owner;

    CallerNameToggleListener(SettingsFragment settingsFragment) {
        owner = settingsFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.prefs.edit().putBoolean("callername", isChecked).commit();
    }
}
