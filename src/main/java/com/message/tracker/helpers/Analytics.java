package com.message.tracker.helpers;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: each event is written to the log
 * under the tag "Analytics" and sent nowhere.
 */
public class Analytics {

	public static final String TAG = "Analytics";

	private static Analytics instance;

	/**
	 * Synchronized so two first calls cannot make two instances. The context is never used.
	 */
	public static synchronized Analytics getInstance(Context context) {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public void trackEvent(String event) {
		Log.i(TAG, event);
	}
}
