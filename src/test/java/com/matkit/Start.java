/*
 * Runs the app's start in Robolectric. It points the app at a BackendStub and builds
 * Theme5MainActivity through setup. It then waits until the dialog shown during startup closes,
 * prints the text of every visible TextView in the window and stops the server.
 */
package com.matkit;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.matkit.theme5.activity.Theme5MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vendora.BackendStub;

/**
 * The start (mvn -q test -Dtest=Start): opens the launcher against the back end stand-in, lets
 * startup finish and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        BackendStub backend = Host.startBackend();
        Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
        // This is read right after setup, so it is the dialog opened while the activity started.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> !loading.isShowing());
        print(activity.getWindow().getDecorView());
        backend.stop();
    }

    /**
     * Walks the view tree depth first and prints only TextViews whose isShown is true, which also
     * needs every ancestor to be visible.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
