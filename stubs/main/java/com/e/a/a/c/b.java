/*
 * Stand-in for the showcase library's target class (the published library is not used here; see
 * README): a target around one view, which the overlay c_2 points at.
 */
package com.e.a.a.c;

import android.view.View;

public class b {

    public final View view;

    public b(View view) {
        this.view = view;
    }
}
