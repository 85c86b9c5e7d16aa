/*
 * Sets the all count to 1 and saves every loaded contact as preferred, then redraws the list,
 * shows a toast and logs an analytics event.
 */
package com.message.tracker.tutorial;

import android.view.View;
import android.widget.Toast;

import com.message.tracker.R;
import com.message.tracker.helpers.Analytics;
import com.message.tracker.helpers.AnalyticsEvents;
import com.message.tracker.helpers.AppHelper;

import java.util.List;

class SaveAllContactsListener implements View.OnClickListener {
    final ContactsFragment owner;

    SaveAllContactsListener(ContactsFragment contactsFragment) {
        owner = contactsFragment;
    }

    public void onClick(View view) {
        // With count 1, each later ContactsLoadTask run ticks every row and saves the whole list
        // again, so contacts added later become preferred too.
        AppHelper.saveAllCount(owner.getActivity(), 1);
        List<String> preferred = AppHelper.getPreferredContacts(owner.getActivity());
        preferred.clear();
        preferred.addAll(owner.contacts);
        AppHelper.savePreferredContacts(owner.getActivity(), preferred);
        owner.contactAdapter.notifyDataSetChanged();
        Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.save_all_contacts), Toast.LENGTH_SHORT).show();

        Analytics.getInstance(owner.getActivity()).trackEvent(AnalyticsEvents.eventAllButtonClicked);
    }
}
