/*
 * Stand-in for the phone's home screen under Robolectric, started with
 *   mvn test -Dtest=Launcher -Dpage=N -Dcontacts="Amy=1,Bob=0"
 * It fills the contacts stand-in, starts FeaturesACtivity, lets the contacts load finish, moves the
 * pager one page at a time up to page N and prints each view on screen, indented by depth.
 */
package com.message.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.message.tracker.activity.FeaturesACtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() {
        StubContactsProvider.register(System.getProperty("contacts", ""));
        // The contacts load runs as soon as it is started; its result comes on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FeaturesACtivity activity = Robolectric.buildActivity(FeaturesACtivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int page = Integer.getInteger("page", 0);
        for (int i = 1; i <= page; i++) {
            activity.viewPager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Page " + activity.viewPager.getCurrentItem() + " of FeaturesACtivity:");
        print(activity.getWindow().getDecorView(), 0);
    }

    private static void print(View view, int depth) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
