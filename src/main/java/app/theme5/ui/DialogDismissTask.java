/*
 * A two-step runnable. Kind 0 schedules a kind 1 copy of itself 500 ms later, and kind 1 reloads
 * the main activity's content, posts a RefreshEvent and dismisses the dialog. new Handler() with
 * no Looper binds to the calling thread's looper, so kind 0 must run on a thread that has one.
 */
package app.theme5.ui;

import android.app.AlertDialog;
import android.os.Handler;

import com.matkit.theme5.activity.Theme5MainActivity;
import com.matkit.theme5.activity.Theme5MainActivity.MainActivityCallback;

import events.RefreshEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class DialogDismissTask implements Runnable {
    public final int kind;
    public final MainActivityCallback owner;
    public final AlertDialog dialog;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivityCallback mainActivityCallback = this.owner;
                AlertDialog alertDialog = this.dialog;
                Objects.requireNonNull(mainActivityCallback);
                // Run the dismissal step after a short delay
                new Handler().postDelayed(new DialogDismissTask(mainActivityCallback, alertDialog, 1), 500);
                return;
            default:
                mainActivityCallback = this.owner;
                alertDialog = this.dialog;
                Theme5MainActivity activity = mainActivityCallback.activity;
                activity.reloadContent();
                EventBus.getDefault().post(new RefreshEvent());
                // Dismissal comes last, so the dialog stays visible while the reload and the event
                // post run.
                alertDialog.dismiss();
                return;
        }
    }

    public DialogDismissTask(MainActivityCallback mainActivityCallback, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.owner = mainActivityCallback;
        this.dialog = alertDialog;
    }
}
