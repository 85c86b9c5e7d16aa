package com.message.tracker.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ToggleButton;

import com.message.tracker.R;
import com.message.tracker.helpers.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsFragmentTest extends PagerTestSupport {

    private static SharedPreferences settings() {
        // All three toggles keep their state in this one file, under the keys callername, sensor
        // and vibration.
        return RuntimeEnvironment.getApplication().getSharedPreferences("callername", Context.MODE_PRIVATE);
    }

    private View settingsPage() {
        start("");
        pageTo(3);
        return ((SettingsFragment) page(3)).getView();
    }

    private static boolean checked(View page, int id) {
        return ((ToggleButton) page.findViewById(id)).isChecked();
    }

    @Test
    public void togglesShowWhatWasSavedAndStartOffOtherwise() {
        settings().edit().putBoolean("vibration", true).commit();
        View page = settingsPage();

        // With no saved value a toggle starts off. Only vibration was saved.
        assertFalse(checked(page, R.id.toggleButton1));
        assertFalse(checked(page, R.id.toggleButton2));
        assertTrue(checked(page, R.id.toggleButton3));
    }

    @Test
    public void eachChangeIsSaved() {
        View page = settingsPage();

        page.findViewById(R.id.toggleButton1).performClick();
        page.findViewById(R.id.toggleButton2).performClick();
        page.findViewById(R.id.toggleButton3).performClick();
        // Toggle 1 writes callername, toggle 2 writes sensor and toggle 3 writes vibration.
        assertTrue(settings().getBoolean("callername", false));
        assertTrue(settings().getBoolean("sensor", false));
        assertTrue(settings().getBoolean("vibration", false));

        page.findViewById(R.id.toggleButton1).performClick();
        // A default of true proves false was stored, not that the key is absent.
        assertFalse(settings().getBoolean("callername", true));
    }

    @Test
    public void sensorRowIsHiddenWithoutAnAccelerometer() {
        // Robolectric reports no accelerometer unless a test turns the feature on.
        assertEquals(View.GONE, settingsPage().findViewById(R.id.relativeLayout2).getVisibility());
    }

    @Test
    public void sensorRowIsShownWithAnAccelerometer() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        assertEquals(View.VISIBLE, settingsPage().findViewById(R.id.relativeLayout2).getVisibility());
    }

    @Test
    public void showingThePageTurnsTheShowcaseFlagOff() {
        start("");
        pageTo(2);
        // At page 2 the Settings page already exists next door, yet the flag is still on. It only
        // turns off once that page is shown.
        assertTrue(AppHelper.isShowcaseShown(activity));
        pageTo(3);
        assertFalse(AppHelper.isShowcaseShown(activity));
    }
}
