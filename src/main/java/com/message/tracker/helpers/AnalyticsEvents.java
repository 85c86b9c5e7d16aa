package com.message.tracker.helpers;

/**
 * Names of the events that the tutorial pages record.
 */
public class AnalyticsEvents {
	/**
	 * The tests compare the log to these values, so changing one changes both what is recorded and
	 * what is checked.
	 */
	public static final String eventOpenAccessibilityScreen = "open_accessibility_screen";
	public static final String eventOpenContactFragment = "open_contact_fragment";
	public static final String eventAllButtonClicked = "all_contacts_clicked";
	public static final String eventClearButtonClicked = "clear_contacts_clicked";
	public static final String eventAllAppClicked = "all_apps_clicked";
	public static final String eventClearAppClicked = "clear_apps_clicked";
}
