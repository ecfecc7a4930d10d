package app.theme5.ui;

import android.app.AlertDialog;
import android.os.Handler;

import com.matkit.theme5.activity.Theme5MainActivity;
import com.matkit.theme5.activity.Theme5MainActivity.MainActivityCallback;

import events.RefreshEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs in two steps chosen by kind. Kind 0 posts a kind 1 copy of itself 500 ms later. Any other
 * kind reloads the content, posts a RefreshEvent, then dismisses the dialog.
 */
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
                MainActivityCallback conflictMainActivity = mainActivityCallback;
                Objects.requireNonNull(conflictMainActivity);
                // Run the dismissal step after a short delay
                new Handler().postDelayed(new DialogDismissTask(conflictMainActivity, alertDialog, 1), 500);
                return;
            default:
                MainActivityCallback conflictMainActivity2;
                mainActivityCallback = this.owner;
                alertDialog = this.dialog;
                conflictMainActivity2 = mainActivityCallback;
                Theme5MainActivity activity = conflictMainActivity2.activity;
                int instanceCount = Theme5MainActivity.instanceCount;
                // Content reloads before the dialog is dismissed.
                activity.reloadContent();
                EventBus.getDefault().post(new RefreshEvent());
                alertDialog.dismiss();
                return;
        }
    }

    public DialogDismissTask(MainActivityCallback conflictMainActivity, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.owner = conflictMainActivity;
        this.dialog = alertDialog;
    }
}
