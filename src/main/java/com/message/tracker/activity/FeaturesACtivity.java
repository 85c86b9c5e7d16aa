package com.message.tracker.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.message.tracker.R;
import com.message.tracker.tutorial.AppsFragment;
import com.message.tracker.tutorial.ContactsFragment;
import com.message.tracker.tutorial.HomeFragment;
import com.message.tracker.tutorial.SettingsFragment;

/**
 * The tutorial pager: Home, Contacts, Apps and Settings, in that order.
 */
public class FeaturesACtivity extends FragmentActivity {

	public ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.features_activity);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The pager's fragment manager files each page under a tag made from the pager id and the
		// position. The tests look pages up by that tag, so reordering the cases moves them.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// getItem runs only when no fragment is held for a position. Every position above
				// 2 falls to Settings, and getCount keeps that to 3 alone.
				switch (position) {
				case 0:
					return new HomeFragment();
				case 1:
					return new ContactsFragment();
				case 2:
					return new AppsFragment();
				default:
					return new SettingsFragment();
				}
			}

			@Override
			public int getCount() {
				return 4;
			}
		});
	}
}
