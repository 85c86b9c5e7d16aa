package com.message.tracker.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.message.tracker.R;
import com.message.tracker.helpers.AnalyticsEvents;
import com.message.tracker.helpers.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContactsFragmentTest extends PagerTestSupport {

    private ContactsFragment contactsPage(String contacts) {
        start(contacts);
        pageTo(1);
        return page(1);
    }

    private static List<Boolean> ticks(ContactsFragment fragment) {
        List<Boolean> ticks = new ArrayList<>();
        // Only the rows laid out as children are read, in screen order.
        for (int i = 0; i < fragment.contactList.getChildCount(); i++) {
            ticks.add(((CheckBox) fragment.contactList.getChildAt(i).findViewById(R.id.checkBox1)).isChecked());
        }
        return ticks;
    }

    /**
     * Stored contacts come from a set in no fixed order, so they are sorted before comparing.
     */
    private static List<String> sorted(List names) {
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        return sorted;
    }

    private String topOverlayText() {
        List<String> texts = overlayTexts();
        // The overlay added last is drawn on top.
        return texts.get(texts.size() - 1);
    }

    @Test
    public void listsContactsWithAPhoneSortedByName() {
        // Bob, given as =0, is left out. The other two come back sorted by name, whatever order
        // they are given in.
        ContactsFragment fragment = contactsPage("Zoe=1,Bob=0,Amy=1");

        assertEquals(Arrays.asList("Amy", "Zoe"), fragment.contacts);
        assertEquals(2, fragment.contactList.getChildCount());
        assertEquals(activity.getString(R.string.help, activity.getString(R.string.app_name)),
                fragment.helpText.getText().toString());
        assertEquals(View.VISIBLE, fragment.allButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.clearButton.getVisibility());
        assertTrue(events().contains(AnalyticsEvents.eventOpenContactFragment));
    }

    @Test
    public void withNoContactsSaysSoAndHidesAllAndClear() {
        ContactsFragment fragment = contactsPage("Bob=0");

        assertTrue(fragment.contacts.isEmpty());
        assertEquals(activity.getString(R.string.no_contacts, activity.getString(R.string.app_name)),
                fragment.helpText.getText().toString());
        assertEquals(View.GONE, fragment.allButton.getVisibility());
        assertEquals(View.GONE, fragment.clearButton.getVisibility());
    }

    @Test
    public void rowsAreTickedFromThePreferredList() {
        AppHelper.savePreferredContacts(RuntimeEnvironment.getApplication(),
                Arrays.asList("Zoe"));
        ContactsFragment fragment = contactsPage("Zoe=1,Amy=1");

        // Rows are sorted, so Amy comes first and only Zoe is ticked.
        assertEquals(Arrays.asList(false, true), ticks(fragment));
    }

    @Test
    public void withTheAllFlagEveryRowIsTickedAndSaved() {
        AppHelper.saveAllCount(RuntimeEnvironment.getApplication(), 1);
        ContactsFragment fragment = contactsPage("Zoe=1,Amy=1");

        assertEquals(Arrays.asList(true, true), ticks(fragment));
        // The all flag also writes every listed contact as preferred.
        assertEquals(Arrays.asList("Amy", "Zoe"), sorted(AppHelper.getPreferredContacts(activity)));
    }

    @Test
    public void allTicksEveryContactAndClearUnticksThem() {
        ContactsFragment fragment = contactsPage("Zoe=1,Amy=1");

        fragment.allButton.performClick();
        idle();
        assertEquals(1, AppHelper.getAllCount(activity));
        assertEquals(Arrays.asList("Amy", "Zoe"), sorted(AppHelper.getPreferredContacts(activity)));
        assertEquals(Arrays.asList(true, true), ticks(fragment));
        assertEquals(activity.getString(R.string.save_all_contacts), ShadowToast.getTextOfLatestToast());
        assertEquals(AnalyticsEvents.eventAllButtonClicked, lastEvent());

        fragment.clearButton.performClick();
        idle();
        assertEquals(0, AppHelper.getAllCount(activity));
        assertTrue(AppHelper.getPreferredContacts(activity).isEmpty());
        assertEquals(Arrays.asList(false, false), ticks(fragment));
        assertEquals(activity.getString(R.string.clear_all_contacts), ShadowToast.getTextOfLatestToast());
        assertEquals(AnalyticsEvents.eventClearButtonClicked, lastEvent());
    }

    @Test
    public void tickingARowIsSavedAndStaysAfterTheNextLoad() {
        ContactsFragment fragment = contactsPage("Zoe=1,Amy=1");
        fragment.allButton.performClick();
        idle();

        // Child 0 is Amy. Unticking her removes her and resets the all flag.
        fragment.contactList.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        assertEquals(Arrays.asList("Zoe"), AppHelper.getPreferredContacts(activity));
        assertEquals(0, AppHelper.getAllCount(activity));

        // Page 3 is two away, so page 1's view is dropped and its list loads again on the way
        // back.
        pageTo(3);
        pageTo(1);
        fragment = page(1);
        // Amy stays unticked because the all flag was reset to 0.
        assertEquals(Arrays.asList(false, true), ticks(fragment));

        fragment.contactList.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        assertEquals(Arrays.asList("Amy", "Zoe"), sorted(AppHelper.getPreferredContacts(activity)));
    }

    @Test
    public void aLoadEndingAfterTheActivityIsMadeAgainLeavesTheNewPageToItsOwnLoad() {
        List<Runnable> loads = new ArrayList<>();
        // Loads are queued instead of run, so the test decides when each one finishes.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        start("Zoe=1,Amy=1");
        // The first page's background work finishes here. Its result stays queued on the main
        // looper until after recreate.
        runAll(loads);

        controller.recreate();
        activity = controller.get();
        // The old result is delivered now, to a page that is gone. The new page's load is still
        // queued.
        idle();
        runAll(loads);
        idle();
        assertEquals(Arrays.asList("Amy", "Zoe"), ((ContactsFragment) page(1)).contacts);
    }

    private static void runAll(List<Runnable> loads) {
        // The list is copied and cleared first, so loads queued while these run wait for the next
        // call.
        List<Runnable> waiting = new ArrayList<>(loads);
        loads.clear();
        for (Runnable load : waiting) {
            load.run();
        }
    }

    @Test
    public void showcaseWalksTickAllAndClearThenCloses() {
        contactsPage("Amy=1");
        // the Home showcase stays under it while page 0 is kept
        String tick = activity.getString(R.string.txtShowcaseTick) + "|"
                + activity.getString(R.string.txtShowcaseTickContent) + "|Next|";
        assertEquals(tick, topOverlayText());

        // A touch does not move this showcase on. Only Next does.
        touch();
        assertEquals(tick, topOverlayText());

        next();
        assertTrue(topOverlayText()
                .startsWith(activity.getString(R.string.txtShowcaseALl) + "|" + activity.getString(R.string.txtShowcaseAllContent)));
        next();
        assertTrue(topOverlayText()
                .startsWith(activity.getString(R.string.txtShowcaseClear) + "|" + activity.getString(R.string.txtShowcaseClearContent)));
        int before = overlayTexts().size();
        next();
        // Closing removes just this overlay. The Home one stays.
        assertEquals(before - 1, overlayTexts().size());
        assertFalse(overlayTexts().contains(tick));
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
