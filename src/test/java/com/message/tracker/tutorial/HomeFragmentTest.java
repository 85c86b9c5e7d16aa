package com.message.tracker.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.message.tracker.R;
import com.message.tracker.helpers.AnalyticsEvents;
import com.message.tracker.helpers.AppHelper;
import com.message.tracker.service.MessageTrackerWindowService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

public class HomeFragmentTest extends PagerTestSupport {

    /**
     * The overlay texts are title, body and button label, each followed by a bar.
     */
    private static final String HOME_SHOWCASE =
            "Start|Tap Start to give this app notification access, so it can track your messages.|Next|";

    @Test
    public void showcaseStandsOverStartAndNextClosesIt() {
        start("");

        assertEquals(Collections.singletonList(HOME_SHOWCASE), overlayTexts());
        // The flag is saved as soon as the showcase appears.
        assertTrue(AppHelper.isShowcaseShown(activity));
        next();
        assertTrue(overlayTexts().isEmpty());
    }

    @Test
    public void touchClosesTheShowcase() {
        start("");
        touch();
        assertTrue(overlayTexts().isEmpty());
    }

    @Test
    public void showcaseLeftOpenComesBackAfterResumeAndNextClosesIt() {
        start("");
        // A singleton list after resume shows the open showcase is shown again once, not stacked
        // twice.
        controller.pause().resume();
        idle();

        assertEquals(Collections.singletonList(HOME_SHOWCASE), overlayTexts());
        next();
        assertTrue(overlayTexts().isEmpty());
    }

    @Test
    public void startOpensNotificationAccessAndStartsTheService() {
        start("");
        // The showcase is closed first so the click reaches the Start button.
        next();
        ((HomeFragment) page(0)).getView().findViewById(R.id.button1).performClick();

        assertEquals(AnalyticsEvents.eventOpenAccessibilityScreen, lastEvent());
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", opened.intent.getAction());
        // A fragment's request code reaches the activity with the fragment's index in the upper
        // bits, so only the low 16 bits are compared.
        assertEquals(0, opened.requestCode & 0xffff);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(new ComponentName(activity, MessageTrackerWindowService.class), service.getComponent());
        // Resolving the intent checks that the service is declared and can be started.
        assertNotNull(activity.getPackageManager().resolveService(service, 0));
    }
}
