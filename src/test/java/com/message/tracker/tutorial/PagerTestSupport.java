package com.message.tracker.tutorial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.e.a.a.c_2;
import com.message.tracker.R;
import com.message.tracker.StubContactsProvider;
import com.message.tracker.activity.FeaturesACtivity;
import com.message.tracker.helpers.Analytics;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts FeaturesACtivity as the launcher does and reads what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PagerTestSupport {

    ActivityController<FeaturesACtivity> controller;
    FeaturesACtivity activity;

    @Before
    public void runLoadsAtOnce() {
        // AsyncTask work runs inline, so each load finishes inside the call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    FeaturesACtivity start(String contacts) {
        // Contacts are registered before the activity is built, so its first load reads them.
        StubContactsProvider.register(contacts);
        controller = Robolectric.buildActivity(FeaturesACtivity.class).setup();
        activity = controller.get();
        // Work posted during setup, such as showcases, runs before the tests look.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the pager one page at a time, as a user swipes. */
    void pageTo(int page) {
        while (activity.viewPager.getCurrentItem() != page) {
            int current = activity.viewPager.getCurrentItem();
            // Each step moves to the next page without animation, so pages are made and dropped
            // one at a time, as in a swipe.
            activity.viewPager.setCurrentItem(current + (page > current ? 1 : -1), false);
            idle();
        }
    }

    <T extends Fragment> T page(int position) {
        // The tag matches the one the pager gives its pages. A position the pager has not made
        // gives null.
        return (T) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    List<c_2> overlays() {
        List<c_2> overlays = new ArrayList<>();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Overlays still attached but hidden are skipped.
            if (decor.getChildAt(i) instanceof c_2 && decor.getChildAt(i).isShown()) {
                overlays.add((c_2) decor.getChildAt(i));
            }
        }
        return overlays;
    }

    /** The title, text and button label of each overlay shown, one string each. */
    List<String> overlayTexts() {
        List<String> texts = new ArrayList<>();
        for (c_2 overlay : overlays()) {
            StringBuilder text = new StringBuilder();
            for (TextView view : viewsOf(overlay, TextView.class)) {
                // A bar ends each text, so a field that is empty still shows as its own slot.
                text.append(view.getText()).append('|');
            }
            texts.add(text.toString());
        }
        return texts;
    }

    /** The views of the given type in the tree under root, in drawing order. */
    static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Root comes before its children, depth first, which gives the drawing order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Clicks the button of the top overlay. */
    void next() {
        List<c_2> shown = overlays();
        // The first Button is taken as the overlay's own Next button.
        viewsOf(shown.get(shown.size() - 1), Button.class).get(0).performClick();
        idle();
    }

    /** Touches the top overlay once. */
    void touch() {
        List<c_2> shown = overlays();
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent at 10, 10, with no up.
        shown.get(shown.size() - 1).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
    }

    static String lastEvent() {
        // This fails with an index error when nothing has been logged.
        List<String> events = events();
        return events.get(events.size() - 1);
    }

    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Analytics.TAG)) {
            events.add(item.msg);
        }
        return events;
    }
}
