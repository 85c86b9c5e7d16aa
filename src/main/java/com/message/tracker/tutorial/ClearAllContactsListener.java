/*
 * Sets the all count to 0 and saves an empty preferred-contacts list, then redraws the list, shows
 * a toast and logs an analytics event.
 */
package com.message.tracker.tutorial;

import android.view.View;
import android.widget.Toast;

import com.message.tracker.R;
import com.message.tracker.helpers.Analytics;
import com.message.tracker.helpers.AnalyticsEvents;
import com.message.tracker.helpers.AppHelper;

import java.util.List;

class ClearAllContactsListener implements View.OnClickListener {
    final ContactsFragment owner;

    ClearAllContactsListener(ContactsFragment contactsFragment) {
        owner = contactsFragment;
    }

    public void onClick(View view) {
        // With count 0 and no preferred names, neither marking branch of
        // ContactsLoadTask.showContacts runs on the next load, so no row is ticked there.
        AppHelper.saveAllCount(owner.getActivity(), 0);
        List<String> preferred = AppHelper.getPreferredContacts(owner.getActivity());
        preferred.clear();
        AppHelper.savePreferredContacts(owner.getActivity(), preferred);
        owner.contactAdapter.notifyDataSetChanged();
        Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.clear_all_contacts), Toast.LENGTH_SHORT).show();

        Analytics.getInstance(owner.getActivity()).trackEvent(AnalyticsEvents.eventClearButtonClicked);
    }
}
