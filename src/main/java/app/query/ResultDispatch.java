/*
 * Delivers a stored Result to a listener when run: mode 0 reports failure and any other mode
 * reports success, and both pass the Result.Data value. result must be a Result.Data, since it is
 * cast without a check.
 */
package app.query;

import result.Result;

public final class ResultDispatch implements Runnable {
    public final ResultListener listener;
    public final int mode;
    public final Result result;

    public ResultDispatch(ResultListener listener, Result result, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        switch(this.mode) {
        case 0:
            this.listener.onResult(false, ((Result.Data)this.result).value);
            break;
        default:
            this.listener.onResult(true, ((Result.Data)this.result).value);
        }

    }
}
