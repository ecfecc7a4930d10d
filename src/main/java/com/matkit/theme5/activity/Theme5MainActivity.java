/*
 * Shows a non-cancellable loading dialog, then creates an InitialDataHandler with itself as the
 * error listener and with a callback that wraps the dialog, and starts reload. On an error it
 * shows a dialog with the status code, whose retry button runs the retry the handler supplied.
 * reloadContent shows the loaded showcase, one entry per line.
 */
package com.matkit.theme5.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.query.InitialDataHandler;
import app.query.MainThreadCallbackListener;
import app.theme5.ui.DialogDismissTask;

import callback.ErrorListener;

import com.matkit.R;

import io.swagger.client.ApiException;

/**
 * The launcher: runs startup behind a dialog, then shows what it loaded.
 */
public class Theme5MainActivity extends Activity implements ErrorListener {
    public InitialDataHandler initialDataHandler;
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.content = new TextView(this);
        setContentView(this.content);
        // The dialog goes to MainActivityCallback, which passes it to a DialogDismissTask when
        // startup ends.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.loading).setCancelable(false).show();
        this.initialDataHandler = new InitialDataHandler(this, new MainThreadCallbackListener(new MainActivityCallback(this, dialog)));
        this.initialDataHandler.reload();
    }

    /**
     * Shows the showcase that startup loaded.
     */
    public void reloadContent() {
        // TextUtils.join puts a newline between entries, so ["a", "b"] shows as two lines and an
        // empty showcase shows nothing.
        this.content.setText(TextUtils.join("\n", this.initialDataHandler.showcase));
    }

    @Override
    public void onError(InitialDataHandler handler, ApiException error, int code, Runnable retry) {
        new AlertDialog.Builder(this).setMessage(getString(R.string.load_error, code))
                .setPositiveButton(R.string.retry, (dialog, which) -> retry.run()).show();
    }

    /**
     * Told when startup is over; dismisses the startup dialog.
     */
    public static class MainActivityCallback implements callback.MainActivityCallback {
        public final Theme5MainActivity activity;
        public final AlertDialog dialog;

        public MainActivityCallback(Theme5MainActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onComplete(boolean success) {
            // The success flag goes no further; the dismissal task receives this callback and the
            // dialog.
            new DialogDismissTask(this, this.dialog, 0).run();
        }
    }
}
