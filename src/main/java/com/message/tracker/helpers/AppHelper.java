package com.message.tracker.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The app's own settings, kept in one preferences file: the contacts whose messages are tracked,
 * the all flag of the contacts page and whether the tutorial showcases are shown.
 */
public class AppHelper {

	private static final String PREFS = "message_tracker";
	private static final String PREFERRED = "preferred";
	private static final String ALL_COUNT = "all_count";
	private static final String SHOWCASE_SHOWN = "showcase_shown";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static List<String> getPreferredContacts(Context context) {
		// The stored set comes back as a new list in no set order, so callers may change it
		// freely. An absent key gives an empty list.
		return new ArrayList<String>(prefs(context).getStringSet(PREFERRED, new HashSet<String>()));
	}

	public static void savePreferredContacts(Context context, List<String> names) {
		// Duplicate names collapse and list order is lost, which is why the tests sort before
		// comparing.
		prefs(context).edit().putStringSet(PREFERRED, new HashSet<String>(names)).commit();
	}

	public static int getAllCount(Context context) {
		// When this is 1, the contacts page ticks and saves every row. Unticking any row sets it
		// back to 0.
		return prefs(context).getInt(ALL_COUNT, 0);
	}

	public static void saveAllCount(Context context, int count) {
		prefs(context).edit().putInt(ALL_COUNT, count).commit();
	}

	public static boolean isShowcaseShown(Context context) {
		return prefs(context).getBoolean(SHOWCASE_SHOWN, false);
	}

	public static void saveShowcaseShown(Context context, boolean shown) {
		prefs(context).edit().putBoolean(SHOWCASE_SHOWN, shown).commit();
	}
}
