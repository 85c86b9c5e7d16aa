/*
 * Consumes touches on the contacts showcase without advancing the tour; only ContactsClickListener
 * moves it on.
 */
package com.message.tracker.tutorial;

import android.view.MotionEvent;
import android.view.View;

class ContactsTouchListener implements View.OnTouchListener {
    final ContactsFragment owner;

    ContactsTouchListener(ContactsFragment contactsFragment) {
        owner = contactsFragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
