package com.message.tracker.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;

import org.junit.Test;

public class FeaturesACtivityTest extends PagerTestSupport {

    @Test
    public void startsOnHomeWithFourPagesInOrder() {
        start("");
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.viewPager.getAdapter();

        assertEquals(0, activity.viewPager.getCurrentItem());
        // page(0) is the fragment the pager attached. The getItem calls below make new ones
        // outside the pager.
        assertTrue(page(0) instanceof HomeFragment);
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof ContactsFragment);
        assertTrue(adapter.getItem(2) instanceof AppsFragment);
        assertTrue(adapter.getItem(3) instanceof SettingsFragment);
    }
}
