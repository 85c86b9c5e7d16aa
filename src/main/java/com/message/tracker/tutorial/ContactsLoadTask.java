/*
 * Loads contact names off the main thread, then updates ContactsFragment on it. doInBackground
 * runs queryContacts to refill the fragment's list; onPostExecute runs showContacts only while the
 * fragment is added, which sets the help text, restores check marks, attaches the adapter and may
 * start the tour.
 */
package com.message.tracker.tutorial;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.view.View;

import com.message.tracker.R;
import com.message.tracker.helpers.AppHelper;

import java.util.Collections;
import java.util.List;

class ContactsLoadTask extends AsyncTask<String, Void, String> {
    final ContactsFragment owner;

    ContactsLoadTask(ContactsFragment contactsFragment) {
        owner = contactsFragment;
    }

    protected String queryContacts(String[] params) {
    	Cursor cursor = owner.getActivity().getContentResolver().query(
    			ContactsContract.Contacts.CONTENT_URI,
    			new String[] {
    				ContactsContract.Contacts._ID, 
    				ContactsContract.Contacts.DISPLAY_NAME, 
    				ContactsContract.Contacts.HAS_PHONE_NUMBER
    			}, null, null, null);
    	int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
    	int hasPhoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
    	owner.contacts.clear();
    	// loop to add Contacts into list
    	while(cursor.moveToNext()){
    		String name = cursor.getString(nameColumn);
    		String hasPhone = cursor.getString(hasPhoneColumn);
    		// HAS_PHONE_NUMBER is read as a string, and a value ending in 0 is skipped, so only
    		// contacts with a phone number are listed.
    		if (hasPhone.endsWith("0")) {
    			continue;
    		}
    		owner.contacts.add(name);
    	}
    	// String natural order is case-sensitive; list positions after sorting are the positions
    	// the check marks below use.
    	Collections.sort(owner.contacts);
    	cursor.close();
    	// The result is not read; showContacts works from owner.contacts instead.
    	return null;
    }
    protected void showContacts(String result) {
    	List<String> preferred = AppHelper.getPreferredContacts(owner.getActivity());
		if (owner.contacts.size() == 0 && owner.showcase != null) {
			owner.showcase.c();
		}

		//check if contact is zero and title based on it

		if (owner.contacts.size() == 0) {
			owner.helpText.setText(owner.getString(R.string.no_contacts, owner.getString(R.string.app_name)));
			owner.allButton.setVisibility(View.GONE);
			owner.clearButton.setVisibility(View.GONE);
			
		} else {
			owner.helpText.setText(owner.getString(R.string.help, owner.getString(R.string.app_name)));
			owner.allButton.setVisibility(View.VISIBLE);
			owner.clearButton.setVisibility(View.VISIBLE);

		}
		
		//mark all checkBox
		if (AppHelper.getAllCount(owner.getActivity()) == 1) {
			// All count 1 comes from the save-all button. Example: contacts [Ann, Bob, Cy] with
			// preferred [Bob] end with all three rows ticked and [Ann, Bob, Cy] saved, so contacts
			// added later are included.
			List<String> preferredContacts = AppHelper.getPreferredContacts(owner.getActivity());
			for (int i = 0; i < owner.contacts.size(); i++) {
				owner.contactList.setItemChecked(i, true);
			}
			preferredContacts.clear();
			preferredContacts.addAll(owner.contacts);
			AppHelper.savePreferredContacts(owner.getActivity(), preferredContacts);
		}
		
		else if (preferred.size() > 0) {
			// Matching is by name, so every contact sharing a preferred name is ticked. Example:
			// count 0, contacts [Ann, Bob, Cy], preferred [Bob] ticks only position 1.
			for (int i = 0; i < owner.contacts.size(); i++) {
				if (preferred.contains(owner.contacts.get(i))) {
					owner.contactList.setItemChecked(i, true);
				} else {
					owner.contactList.setItemChecked(i,  false);
				}
			}
		}

		owner.contactList.setAdapter(owner.contactAdapter);
	
	
		// Uses the same showcase-shown flag as AppsFragment; posting waits until the list has
		// rows.
		if (AppHelper.isShowcaseShown(owner.getActivity()))	{
			owner.contactList.post(new ContactsCheckBoxRunnable(this));
		}
    }
    protected String doInBackground(String... params) {
        return queryContacts(params);
    }

    protected void onPostExecute(String result) {
        // a fragment that left its activity while the query ran has no page to fill
        if (owner.isAdded()) {
            showContacts(result);
        }
    }
}
