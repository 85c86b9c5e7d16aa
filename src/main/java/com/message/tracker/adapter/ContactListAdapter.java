package com.message.tracker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.message.tracker.R;
import com.message.tracker.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact rows: the name and a box that is ticked when the name is in AppHelper's preferred list.
 */
public class ContactListAdapter extends ArrayAdapter<String> {

	public ContactListAdapter(Context context, ArrayList<String> contacts) {
		super(context, R.layout.list_item, R.id.textView1, contacts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		final String name = getItem(position);
		CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkBox1);
		// A recycled row keeps the listener of its earlier name. Without clearing it, setChecked
		// would add or remove that other name.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(AppHelper.getPreferredContacts(getContext()).contains(name));
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				// The list is read again on each change, so ticks made in other rows since this
				// row was drawn are kept.
				List<String> preferred = AppHelper.getPreferredContacts(getContext());
				if (checked) {
					// A name already present is added twice here, but saving goes through a set,
					// so it is stored once.
					preferred.add(name);
				} else {
					preferred.remove(name);
					// Or the next load would tick every row again.
					AppHelper.saveAllCount(getContext(), 0);
				}
				AppHelper.savePreferredContacts(getContext(), preferred);
			}
		});
		return row;
	}
}
