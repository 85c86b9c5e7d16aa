/*
 * Lists installed apps with one checkbox each and keeps each app's ticked state as a boolean under
 * its package name in the "appname" preferences. onCreateView builds the filtered list, hands it
 * to AppListAdapter and binds the all and clear buttons to listeners that rewrite every entry at
 * once. When the page is shown with the showcase-shown flag set, a posted runnable starts a
 * three-step tour that showcaseStep counts and both showcase listeners advance.
 */
package com.message.tracker.tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.e.a.a.c_2;
import com.message.tracker.R;
import com.message.tracker.activity.FeaturesACtivity;
import com.message.tracker.adapter.AppListAdapter;
import com.message.tracker.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class AppsFragment extends Fragment {

	/**
	 * Shared with the save and clear listeners, which walk it to write one preference per package.
	 */
	List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
	private TextView helpText;
	private Button allButton;
	private Button clearButton;
	private c_2 showcase;
	AppListAdapter appAdapter;
	ListView appList;
	SharedPreferences appPrefs;
	/**
	 * 0 when no tour runs; 1, 2 and 3 mean the row checkbox, the all button and the clear button
	 * are highlighted.
	 */
	private int showcaseStep;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.contact_fragment, container, false);
		appPrefs = getActivity().getSharedPreferences("appname", Context.MODE_PRIVATE);

		appList = (ListView) rootView.findViewById(R.id.listView1);
		helpText = (TextView) rootView.findViewById(R.id.help);
		helpText.setText(getString(R.string.help_apps));
		PackageManager pm = getActivity().getPackageManager();
		List<ApplicationInfo> list = pm.getInstalledApplications(PackageManager.GET_META_DATA);

		// onCreateView can run again for the same fragment instance when its view is recreated, so
		// old entries are dropped first to avoid duplicates.
		apps.clear();
		// system apps are listed only when they are one of the known messaging apps
		for (ApplicationInfo info : list) {
			// Example: a preinstalled package with one of the four names is kept, any other
			// preinstalled or system-updated package is dropped, and every user-installed app is
			// kept.
			if((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
					||
					(info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				if(info.packageName.equals("com.google.android.gm")
						|| info.packageName.equals("com.google.android.apps.inbox")
						|| info.packageName.equals("com.google.android.apps.messaging")
						|| info.packageName.equals("com.google.android.talk"))
					apps.add(info);
			}
			else apps.add(info);
		}
		appAdapter  = new AppListAdapter(getActivity(), apps);
		appList.setAdapter(appAdapter);

		allButton = (Button) rootView.findViewById(R.id.all);
		clearButton = (Button) rootView.findViewById(R.id.clear);


		allButton.setOnClickListener(new SaveAllAppsListener(this));
		clearButton.setOnClickListener(new ClearAllAppsListener(this));
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The flag is saved true by HomeFragment on resume and false when SettingsFragment is
		// shown; posting defers the row lookup until the list has laid out.
		if (isVisibleToUser && AppHelper.isShowcaseShown(getActivity())) {
			appList.post(new AppsCheckBoxRunnable(this));
		}
	}

	void showShowcase(View v) {
		final com.e.a.a.c.b target = new com.e.a.a.c.b(v);

		showcase = c_2.a(target, getActivity());
		showcase.setButtonText(getString(R.string.Next));
		showcase.a(getString(R.string.txtShowcaseTickApp), getString(R.string.txtShowcaseTickContentApp));
		showcase.setOnTouchListener(touchListener);
		showcase.a();
		showcase.a(clickListener);
		showcaseStep++;
	}
	View.OnTouchListener touchListener = new AppsTouchListener(this);

	/**
	 * On step 3 the tour ends, the step returns to 0 and the pager moves to page 2, which requires
	 * the host activity to be a FeaturesACtivity.
	 */
	protected void advanceShowcase() {
		switch (showcaseStep) {
		case 1:
			showcase.c();
			showcase = c_2.a(allButton, getActivity());
			showcase.a(clickListener);
			showcase.a(getString(R.string.txtShowcaseALl), getString(R.string.txtShowcaseAllContentApp));
			showcase.setOnTouchListener(touchListener);
			showcase.setButtonText(getString(R.string.Next));
			showcaseStep++;
			break;
		case 2:
			showcase.c();
			showcase = c_2.a(clearButton, getActivity());
			showcase.a(clickListener);
			showcase.a(getString(R.string.txtShowcaseClear), getString(R.string.txtShowcaseClearContentApp));
			showcase.setOnTouchListener(touchListener);
			showcase.setButtonText(getString(R.string.Next));
			showcaseStep++;
			break;
		case 3:
			showcase.c();
			showcaseStep = 0;
			((FeaturesACtivity)getActivity()).viewPager.setCurrentItem(2);
			break;

		default:
			break;
		}
	}

	View.OnClickListener clickListener = new AppsClickListener(this);
}
