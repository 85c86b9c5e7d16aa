package com.message.tracker.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.message.tracker.R;
import com.message.tracker.helpers.AnalyticsEvents;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppsFragmentTest extends PagerTestSupport {

    private static final String CHAT = "com.example.chat";

    @Before
    public void installApps() {
        // Flag 0 makes a user app. Of the system and updated-system apps, only the two Google ones
        // must be listed, so each flag is checked both kept and dropped.
        install(CHAT, 0);
        install("com.google.android.gm", ApplicationInfo.FLAG_SYSTEM);
        install("com.google.android.talk", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        install("com.android.phone", ApplicationInfo.FLAG_SYSTEM);
        install("com.vendor.store", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
    }

    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appname", Context.MODE_PRIVATE);
    }

    private AppsFragment appsPage() {
        // An empty string registers no contacts.
        start("");
        pageTo(2);
        return page(2);
    }

    /** Each row's package name and whether its box is ticked, in list order. */
    private static Map<String, Boolean> rows(AppsFragment fragment) {
        Map<String, Boolean> rows = new LinkedHashMap<>();
        // Only rows laid out as children are read. Child i is shown at adapter position
        // getFirstVisiblePosition plus i.
        for (int i = 0; i < fragment.appList.getChildCount(); i++) {
            ApplicationInfo app = (ApplicationInfo) fragment.appList.getItemAtPosition(
                    fragment.appList.getFirstVisiblePosition() + i);
            rows.put(app.packageName,
                    ((CheckBox) fragment.appList.getChildAt(i).findViewById(R.id.checkBox1)).isChecked());
        }
        return rows;
    }

    private static CheckBox box(AppsFragment fragment, String packageName) {
        int position = 0;
        // A package that is not listed runs past the end of the adapter and fails there. A listed
        // row off screen has no child view.
        while (!((ApplicationInfo) fragment.appList.getItemAtPosition(position)).packageName.equals(packageName)) {
            position++;
        }
        return (CheckBox) fragment.appList.getChildAt(position - fragment.appList.getFirstVisiblePosition())
                .findViewById(R.id.checkBox1);
    }

    @Test
    public void listsUserAppsAndOnlyTheNamedSystemAppsOnceEachTime() {
        appPrefs().edit().putBoolean(CHAT, true).commit();
        AppsFragment fragment = appsPage();
        // Robolectric installs the app under test, so its own package is a row too.
        HashSet<String> expected = new HashSet<>(Arrays.asList(
                "com.message.tracker", CHAT, "com.google.android.gm", "com.google.android.talk"));

        Map<String, Boolean> rows = rows(fragment);
        assertEquals(expected, rows.keySet());
        // Four apps and four rows mean no app is listed twice.
        assertEquals(4, fragment.apps.size());
        assertEquals(true, rows.get(CHAT));
        assertEquals(false, rows.get("com.google.android.gm"));

        // At page 0, page 2 falls outside the kept range, so its view is made again on return
        // while the same fragment is kept. A size of 4 shows the reload replaces the list rather
        // than adding to it.
        pageTo(0);
        pageTo(2);
        assertEquals(4, fragment.apps.size());
        assertEquals(4, fragment.appList.getCount());
        assertEquals(expected, rows(fragment).keySet());
    }

    @Test
    public void allAndClearWriteEveryListedApp() {
        AppsFragment fragment = appsPage();

        fragment.getView().findViewById(R.id.all).performClick();
        idle();
        for (Map.Entry<String, Boolean> row : rows(fragment).entrySet()) {
            assertTrue(row.getKey(), row.getValue());
            // The default of false only passes if true was actually written.
            assertTrue(row.getKey(), appPrefs().getBoolean(row.getKey(), false));
        }
        assertEquals(activity.getString(R.string.save_all_apps), ShadowToast.getTextOfLatestToast());
        assertEquals(AnalyticsEvents.eventAllAppClicked, lastEvent());

        fragment.getView().findViewById(R.id.clear).performClick();
        idle();
        for (Map.Entry<String, Boolean> row : rows(fragment).entrySet()) {
            assertEquals(row.getKey(), false, row.getValue());
            // Reading with a default of true proves false was stored, not that the key is absent.
            assertEquals(row.getKey(), false, appPrefs().getBoolean(row.getKey(), true));
        }
        assertEquals(activity.getString(R.string.clear_all_apps), ShadowToast.getTextOfLatestToast());
        assertEquals(AnalyticsEvents.eventClearAppClicked, lastEvent());
    }

    @Test
    public void tickingARowIsSaved() {
        AppsFragment fragment = appsPage();

        box(fragment, CHAT).performClick();
        assertTrue(appPrefs().getBoolean(CHAT, false));
        box(fragment, CHAT).performClick();
        assertEquals(false, appPrefs().getBoolean(CHAT, true));
    }

    @Test
    public void showcaseWalksTickAllAndClearAndEveryTouchAdvancesIt() {
        appsPage();
        assertEquals(Arrays.asList(activity.getString(R.string.txtShowcaseTickApp) + "|"
                + activity.getString(R.string.txtShowcaseTickContentApp) + "|Next|"), overlayTexts());

        // Unlike the contacts page, a touch here moves the showcase on, and a touch on its last
        // step closes it.
        touch();
        assertEquals(Arrays.asList(activity.getString(R.string.txtShowcaseALl) + "|"
                + activity.getString(R.string.txtShowcaseAllContentApp) + "|Next|"), overlayTexts());
        next();
        assertEquals(Arrays.asList(activity.getString(R.string.txtShowcaseClear) + "|"
                + activity.getString(R.string.txtShowcaseClearContentApp) + "|Next|"), overlayTexts());
        touch();
        assertTrue(overlayTexts().isEmpty());
        // Closing the showcase leaves the pager where it was.
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void showcaseFindsTheFirstRowShownWhenTheListIsScrolled() {
        // Forty more apps make the list long enough to scroll row 0 off screen.
        for (int i = 0; i < 40; i++) {
            install(CHAT + i, 0);
        }
        start("");
        pageTo(1);
        AppsFragment fragment = page(2);
        // While on page 1, the pager has already made page 2 next door, so its list can be
        // scrolled before its showcase starts.
        fragment.appList.setSelection(30);
        idle();

        pageTo(2);
        // The showcase must still find a shown row to stand over.
        assertEquals(Arrays.asList(activity.getString(R.string.txtShowcaseTickApp) + "|"
                + activity.getString(R.string.txtShowcaseTickContentApp) + "|Next|"), overlayTexts());
    }
}
