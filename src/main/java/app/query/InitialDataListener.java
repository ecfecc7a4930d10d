/*
 * Moves handling of an initial-data result to the main thread. It posts an
 * InitialDataResultRunnable carrying this listener, the success flag and the config given at
 * construction; the result values are not used.
 */
package app.query;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.swagger.client.model.InitialDataConfigDto;

import startup.InitialDataResultRunnable;

public class InitialDataListener implements ResultListener {
   public final InitialDataConfigDto config;
   public final InitialDataHandler owner;

   public InitialDataListener(InitialDataHandler owner, InitialDataConfigDto config) {
      this.owner = owner;
      this.config = config;
   }

   @Override
   public void onResult(boolean success, @Nullable Object... values) {
      (new Handler(Looper.getMainLooper())).post(new InitialDataResultRunnable(this, success, this.config));
   }
}
