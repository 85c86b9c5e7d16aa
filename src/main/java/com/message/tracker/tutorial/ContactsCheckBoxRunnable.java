/*
 * Posted by ContactsLoadTask once the contacts adapter is set; it starts the contacts tour over
 * the checkbox of the first row on screen, reached through the task's fragment.
 */
package com.message.tracker.tutorial;

import android.view.View;

import com.message.tracker.R;

class ContactsCheckBoxRunnable implements Runnable {
    final ContactsLoadTask owner;

    ContactsCheckBoxRunnable(ContactsLoadTask contactsLoadTask) {
        owner = contactsLoadTask;
    }

    public void run() {
        View firstItem = owner.owner.contactList.getChildAt(0);
        // the list has no rows when there are no contacts
        if (firstItem != null) {
            owner.owner.showShowcase(firstItem.findViewById(R.id.checkBox1));
        }
    }
}
