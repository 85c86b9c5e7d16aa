package com.message.tracker.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the Start button of the home page; it is not bound.
 */
public class MessageTrackerWindowService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means a bindService call gets no interface.
		return null;
	}
}
