/*
 * Posts a CallbackRunnable holding the success flag and the MainActivityCallback to the main
 * looper, so the callback runs on the UI thread; result values are ignored.
 */
package app.query;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import callback.MainActivityCallback;
import dispatch.CallbackRunnable;

public class MainThreadCallbackListener implements ResultListener {
   public final MainActivityCallback callback;

   public MainThreadCallbackListener(MainActivityCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(boolean success, @Nullable Object... values) {
      (new Handler(Looper.getMainLooper())).post(new CallbackRunnable(success, this.callback));
   }
}
