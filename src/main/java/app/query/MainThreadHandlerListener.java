/*
 * Posts a CallbackRunnable carrying the success flag and a StatusCallback to the main looper; the
 * result values are discarded.
 */
package app.query;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import callback.StatusCallback;
import dispatch.CallbackRunnable;

public class MainThreadHandlerListener implements ResultListener {
   public final StatusCallback target;

   public MainThreadHandlerListener(StatusCallback target) {
      this.target = target;
   }

   @Override
   public void onResult(boolean success, @Nullable Object... values) {
      (new Handler(Looper.getMainLooper())).post(new CallbackRunnable(success, this.target));
   }
}
