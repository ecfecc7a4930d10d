/*
 * Calls onComplete with the success flag on whichever thread delivers the result, and discards the
 * extra values.
 */
package app.query;

import androidx.annotation.Nullable;

import callback.StatusCallback;

public class DirectFlagListenerAlt implements ResultListener {
   public final StatusCallback flagTarget;

   public DirectFlagListenerAlt(StatusCallback flagTarget) {
      this.flagTarget = flagTarget;
   }

   @Override
   public void onResult(boolean success, @Nullable Object... values) {
      this.flagTarget.onComplete(success);
   }
}
