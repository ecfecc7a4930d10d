/*
 * Callback for a result flag with optional values, which may be null.
 */
package app.query;

import androidx.annotation.Nullable;

/**
 * Told a result's flag and its values.
 */
public interface ResultListener {
    void onResult(boolean success, @Nullable Object... values);
}
