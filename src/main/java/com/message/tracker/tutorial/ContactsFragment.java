/*
 * Shows the device's contacts with checkboxes, reusing the apps page layout. onCreateView binds
 * the views and buttons, then starts a ContactsLoadTask that fills contacts, sets the help text,
 * restores check marks and attaches contactAdapter, which is why these fields are package-private.
 * A three-step tour over a row checkbox, the all button and the clear button is counted by
 * showcaseStep, and only the click listener advances it.
 */
package com.message.tracker.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.e.a.a.c_2;
import com.message.tracker.R;
import com.message.tracker.activity.FeaturesACtivity;
import com.message.tracker.adapter.ContactListAdapter;
import com.message.tracker.helpers.Analytics;
import com.message.tracker.helpers.AnalyticsEvents;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {

	/**
	 * Filled and sorted by ContactsLoadTask; contactAdapter wraps this same list, so the task's
	 * changes show once the adapter is attached.
	 */
	ArrayList<String> contacts = new ArrayList<String>();
	ListView contactList;
	TextView helpText;
	Button allButton;
	Button clearButton;
	ArrayAdapter<String> contactAdapter;
	c_2 showcase;
	private int showcaseStep;//used to move from one show to another

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.contact_fragment, container, false);
		contactList = (ListView) rootView.findViewById(R.id.listView1);
		helpText = (TextView) rootView.findViewById(R.id.help);
		// Created here, but attached to the list only in ContactsLoadTask.showContacts.
		contactAdapter = new ContactListAdapter(getActivity(), contacts);

		allButton = (Button) rootView.findViewById(R.id.all);
		clearButton = (Button) rootView.findViewById(R.id.clear);

		allButton.setOnClickListener(new SaveAllContactsListener(this));
		clearButton.setOnClickListener(new ClearAllContactsListener(this));

		//query contact list in background
		new ContactsLoadTask(this).execute(new String[0]);

		Analytics.getInstance(getActivity()).trackEvent(AnalyticsEvents.eventOpenContactFragment);
		return rootView;
	}
	
	/**
	 * Increments rather than sets showcaseStep, so the step must be 0 beforehand for the first
	 * advance to reach case 1.
	 */
	void showShowcase(View v) {
		final com.e.a.a.c.b target = new com.e.a.a.c.b(v);

		showcase = c_2.a(target, getActivity());
		showcase.setButtonText(getString(R.string.Next));
		showcase.a(getString(R.string.txtShowcaseTick), getString(R.string.txtShowcaseTickContent));
		showcase.setOnTouchListener(touchListener);
		showcase.a();
		showcase.a(clickListener);
		showcaseStep++;
	}
	View.OnTouchListener touchListener = new ContactsTouchListener(this);

	/**
	 * Move to next showcase
	 */
	protected void advanceShowcase() {
		// On step 3 the tour ends, the step returns to 0 and the pager moves to page 1, which
		// requires the host activity to be a FeaturesACtivity.
		switch (showcaseStep) {

		case 1:
			showcase.c();
			showcase = c_2.a(allButton, getActivity());
			showcase.a(clickListener);
			showcase.a(getString(R.string.txtShowcaseALl), getString(R.string.txtShowcaseAllContent));
			showcase.setOnTouchListener(touchListener);
			showcase.setButtonText(getString(R.string.Next));
			showcaseStep++;
			break;
		case 2:
			showcase.c();
			showcase = c_2.a(clearButton, getActivity());
			showcase.a(clickListener);
			showcase.a(getString(R.string.txtShowcaseClear), getString(R.string.txtShowcaseClearContent));
			showcase.setOnTouchListener(touchListener);
			showcase.setButtonText(getString(R.string.Next));
			showcaseStep++;
			break;
		case 3:
			showcase.c();
			showcaseStep = 0;
			((FeaturesACtivity)getActivity()).viewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}
	View.OnClickListener clickListener = new ContactsClickListener(this);
}
