/*
 * Shows three toggles whose states are kept as booleans callername, sensor and vibration in the
 * "callername" preferences, each defaulting to false. A listener per toggle writes its key on
 * change. Showing this page clears the showcase-shown flag, so the apps and contacts pages stop
 * starting their tours.
 */
package com.message.tracker.tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.message.tracker.R;
import com.message.tracker.helpers.AppHelper;

public class SettingsFragment extends Fragment {

	SharedPreferences prefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.settings_fragment, container, false);
		prefs = getActivity().getSharedPreferences("callername", Context.MODE_PRIVATE);

		RelativeLayout sensorRow = (RelativeLayout) rootView.findViewById(R.id.relativeLayout2);
		// Only the row is hidden; the sensor toggle is still bound and keeps its saved value.
		if (!hasAccelerometer()) sensorRow.setVisibility(View.GONE);

		ToggleButton callerNameToggle = (ToggleButton) rootView.findViewById(R.id.toggleButton1);
		// The saved state is applied before the listener is attached, so restoring it does not
		// write the preference back.
		callerNameToggle.setChecked(prefs.getBoolean("callername", false));
		callerNameToggle.setOnCheckedChangeListener(new CallerNameToggleListener(this));

		ToggleButton sensorToggle = (ToggleButton) rootView.findViewById(R.id.toggleButton2);
		sensorToggle.setChecked(prefs.getBoolean("sensor", false));
		sensorToggle.setOnCheckedChangeListener(new SensorToggleListener(this));

		ToggleButton vibrationToggle = (ToggleButton) rootView.findViewById(R.id.toggleButton3);
		vibrationToggle.setChecked(prefs.getBoolean("vibration", false));
		vibrationToggle.setOnCheckedChangeListener(new VibrationToggleListener(this));

		return rootView;
	}

	public boolean hasAccelerometer() {
		return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);	
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The flag goes false each time this page is shown; HomeFragment sets it true again on its
		// next resume.
		if (isVisibleToUser) {
			AppHelper.saveShowcaseShown(getActivity(), false);        	
		}
	}
}
