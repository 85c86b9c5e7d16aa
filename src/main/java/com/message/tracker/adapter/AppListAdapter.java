package com.message.tracker.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.message.tracker.R;

import java.util.List;

/**
 * App rows: the app's label and a box ticked from the "appname" preferences, keyed by package name.
 */
public class AppListAdapter extends ArrayAdapter<ApplicationInfo> {

	private final SharedPreferences appPrefs;

	public AppListAdapter(Context context, List<ApplicationInfo> apps) {
		super(context, R.layout.list_item, R.id.textView1, apps);
		appPrefs = context.getSharedPreferences("appname", Context.MODE_PRIVATE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		final ApplicationInfo info = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(info.loadLabel(getContext().getPackageManager()));
		CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkBox1);
		// A recycled row still carries the listener of the app it showed before. Setting the box
		// with that listener attached would write the new state under the old package name.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(appPrefs.getBoolean(info.packageName, false));
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				// commit writes before returning, so the preference can be read straight after the
				// click.
				appPrefs.edit().putBoolean(info.packageName, checked).commit();
			}
		});
		return row;
	}
}
