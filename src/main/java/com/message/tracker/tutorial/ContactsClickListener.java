/*
 * Forwards a click on the contacts tour's showcase to ContactsFragment.advanceShowcase, moving the
 * tour one step.
 */
package com.message.tracker.tutorial;

import android.view.View;

class ContactsClickListener implements View.OnClickListener {
    final ContactsFragment owner;

    ContactsClickListener(ContactsFragment contactsFragment) {
        owner = contactsFragment;
    }

    public void onClick(View view) {
        owner.advanceShowcase();
    }
}
