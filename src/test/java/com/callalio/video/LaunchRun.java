/*
 * A Robolectric run that creates LauncherActivity and pumps the main looper for three seconds of
 * wall time. It then follows the chain of started activities to the last one and prints that
 * activity's visible texts, plus those of a dialog if one is showing. Each activity it follows is
 * built with the intent that started it and fully set up, but is not idled further.
 */
package com.callalio.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalio.video.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from LauncherActivity as a device would, follows the screens it opens, lets the
 * countdown run and prints what is then on screen. Not part of the test suite: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

    @Test
    public void start() throws Exception {
        Activity top = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Real sleeps between idles give background threads time to post results, which the next
        // idle then runs.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only the newest top's started intents are checked, so if one screen started several,
        // only the first is followed.
        for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) {
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Top activity: " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        System.out.println("Texts: " + texts(top.getWindow().getDecorView(), new StringBuilder()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Walks the view tree depth-first, so texts print in layout order; buttons and edit fields
        // count, being TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
