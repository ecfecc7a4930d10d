/*
 * Forwards a result to the main thread by posting a ProgressRunnable built from the shared
 * counter, the success flag, number and target. Any values passed to onResult are ignored, so only
 * success reaches the runnable.
 */
package app.query;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import callback.StatusCallback;
import progress.ProgressRunnable;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingMainThreadListener implements ResultListener {
   public final AtomicInteger counter;
   public final int number;
   public final StatusCallback target;

   public CountingMainThreadListener(AtomicInteger counter, int number, StatusCallback target) {
      this.counter = counter;
      this.number = number;
      this.target = target;
   }

   @Override
   public void onResult(boolean success, @Nullable Object... values) {
      (new Handler(Looper.getMainLooper())).post(new ProgressRunnable(this.counter, success, this.number, this.target));
   }
}
