/*
 * Resumes loading for the handler that owns the wrapped listener, by calling
 * InitialDataHandler.continueLoading on it.
 */
package app.query;

public class InitialDataRefreshRunnable implements Runnable {
   public final InitialDataListener listener;

   public InitialDataRefreshRunnable(InitialDataListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      InitialDataHandler.continueLoading(this.listener.owner);
   }
}
